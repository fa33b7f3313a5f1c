/*
 * Binds a product details screen with a loading bar, details list, add-to-cart button and a
 * notify-me stub, found by id or binding tag. Its one text, the quick-buy label, comes from the
 * base field Words through a null-checked lookup, and full rebinds also restyle the quick-buy and
 * notify views. Each pass ends by flushing the notify-me stub's bindings once it has been
 * inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.databinding.ViewStubProxy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.support.ShapeBindingAdapter;
import utils.LayoutUtils;

public final class ProductDetailsBinding2 extends ProductDetailsBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pb_loading, 3);
        sViewsWithIds.put(R.id.rv_product_details, 4);
        sViewsWithIds.put(R.id.product_buttons_container, 5);
        sViewsWithIds.put(R.id.view_notify_me, 6);
        sViewsWithIds.put(R.id.container_add_to_cart, 7);
        sViewsWithIds.put(R.id.btn_add_to_cart, 8);
    }

    public long dirtyFlags;

    public ProductDetailsBinding2(View view) {
        // Nine slots: ids fill 3 to 8, slot 0 is the root, and slots 1 and 2 come from binding
        // tags, the views whose tags the constructor clears.
        this(view, ViewDataBinding.mapBindings(null, view, 9, null, ProductDetailsBinding2.sViewsWithIds));
    }

    private ProductDetailsBinding2(View view, Object[] bindings) {
        // The notify-me ViewStub in slot 6 is wrapped in a ViewStubProxy so its layout can be
        // inflated later and still be reached from this binding.
        super(null, view, (ElmerioButtonView) bindings[8], (ElmerioTextWithIconView) bindings[1], (ElmerioIcons) bindings[2], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (RecyclerView) bindings[4], new ViewStubProxy((ViewStub) bindings[6]));
        this.dirtyFlags = -1L;
        ConstraintLayout buttonsContainer = (ConstraintLayout) bindings[5];
        this.quickBuyView.setTag(null);
        this.notifyView.setTag(null);
        this.rootLayout.setTag(null);
        // Lets the proxy attach the inflated layout's binding to this one.
        this.notifyMeStub.setContainingBinding(this);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LanguageWords.PagesWords pagesWords;
        LanguageWords.ElmerioHashMap productsWords;
        // Starts as null so a missing words object, pages section or products map leaves the label
        // null.
        String quickBuyText = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LanguageWords mWords = this.Words;
        // flag 2 is set by invalidateAll() for a full rebind
        if ((dirtyFlags & 3L) != 0) {
            if (mWords != null) {
                pagesWords = mWords.getPages();
            } else {
                pagesWords = null;
            }
            if (pagesWords != null) {
                productsWords = pagesWords.getProducts();
            } else {
                productsWords = null;
            }
            if (productsWords != null) {
                quickBuyText = productsWords.get("quick_buy");
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            ShapeBindingAdapter.setText(this.quickBuyView, quickBuyText);
        }
        // Styling uses no variable, so it runs only when invalidateAll has set bit 2; with flags 1
        // alone, 1 & 2 = 0 skips it.
        if ((dirtyFlags & 2L) != 0) {
            ShapeBindingAdapter.setShape(this.quickBuyView, 0, 1.5f, LayoutUtils.getThemeColor(), 8f, 0f, 0f, 0f, 0f, 0);
            this.notifyView.setTextColor(LayoutUtils.themeTextColor());
            ShapeBindingAdapter.setShape(this.notifyView, 0, 1.5f, LayoutUtils.getThemeColor(), 8f, 0f, 0f, 0f, 0f, 0);
        }
        // Until the stub is inflated getBinding() is null and this step is skipped; afterwards
        // each pass of this binding also flushes the child's pending bindings.
        if (this.notifyMeStub.getBinding() != null) {
            ((ViewDataBinding) this.notifyMeStub.getBinding()).executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
}
