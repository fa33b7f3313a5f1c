/*
 * Binds a warning dialog. It maps six views and passes the OK button, three text views and null to
 * WarningDialogBindingBase. On a rebind it reads the OK, cancel and are_you_sure words from the
 * common elements of mLanguageWords, and the price-quote prompt from pages.cart, then writes them
 * into the button and text views. It also repaints the cancel button's shape when bit 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;

import app.support.ShapeBindingAdapter;
import adapters.TextBindingAdapter;

public final class WarningDialogBinding2 extends WarningDialogBindingBase  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // Only the warning icon is found by id, at slot 5. Slots 0 to 4 are found through their
        // tags, which the constructor clears.
        VIEW_INDEXES.put(R.id.iv_warning, 5);
    }
    /**
     * Starts at -1, so both the 0x1 and 0x2 branches run on the first pass.
     */
    public long dirtyFlags = -1L;

    public WarningDialogBinding2(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, VIEW_INDEXES));
    }
    private WarningDialogBinding2(View root, Object[] bindings) {
        super(root, ((com.elmerio.views.widgets.ElmerioButtonView) bindings[4])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[3])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[2])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[1])
            , null
            );
        // The icon is cast and then dropped; nothing in this class binds it.
        ElmerioIcons warningIcon = (ElmerioIcons) bindings[5];
        this.okButton.setTag(null);
        this.cancelButton.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.priceQuoteText.setTag(null);
        this.questionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 sets only bit 0x2. Both the text block (mask 0x3) and the shape block (mask 0x2)
            // run for it.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Copies the flags and clears them under the lock, so an invalidation that arrives
        // mid-pass survives to the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, outside the lock. If it is null, every string below stays null.
        LanguageWords languageWords = this.mLanguageWords;
        String ok = null;
        String areYouSure = null;
        String cancel = null;
        String cartReviewRequestPriceQuote = null;

        // The mask 0x3 accepts either bit. For example, flags 2 gives 2 & 3 = 2, so the texts are
        // rebuilt, and flags 1 gives 1, which also rebuilds them.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each level is null-checked before the next read, so a missing common, pages,
            // elements or cart map leaves the matching strings null instead of throwing.
            LanguageWords.CommonWords common = null;
            LanguageWords.PagesWords pages = null;
            if (languageWords != null) {
                // read languageWords.common
                common = languageWords.getCommon();
                // read languageWords.pages
                pages = languageWords.getPages();
            }

            LanguageWords.ElmerioHashMap elements = null;
            if (common != null) {
                // read languageWords.common.elements
                elements = common.getElements();
            }
            LanguageWords.ElmerioHashMap cart = null;
            if (pages != null) {
                // read languageWords.pages.cart
                cart = pages.getCart();
            }

            // Three keys are read from the same map, so if elements is null the OK, cancel and
            // question texts all stay null together.
            if (elements != null) {
                // read languageWords.common.elements.ok
                ok = elements.get("ok");
                // read languageWords.common.elements.are_you_sure
                areYouSure = elements.get("are_you_sure");
                // read languageWords.common.elements.cancel
                cancel = elements.get("cancel");
            }
            if (cart != null) {
                // read languageWords.pages.cart.review_request_price_quote
                cartReviewRequestPriceQuote = cart.get("review_request_price_quote");
            }
        }
        // Runs under the same mask as the block above, so the views receive null strings whenever
        // the words are missing.
        if ((dirtyFlags & 0x3L) != 0) {
            ShapeBindingAdapter.setButtonText(this.okButton, ok);
            TextBindingAdapter.setText(this.cancelButton, cancel);
            TextBindingAdapter.setText(this.priceQuoteText, cartReviewRequestPriceQuote);
            TextBindingAdapter.setText(this.questionText, areYouSure);
        }
        // Only bit 0x2 repaints the cancel button's white fill and light border. Flags equal to 1
        // update the texts without repainting.
        if ((dirtyFlags & 0x2L) != 0) {
            ShapeBindingAdapter.setShape(this.cancelButton, androidx.databinding.ViewDataBinding.getColorFromResource(this.cancelButton, R.color.white), 1f, androidx.databinding.ViewDataBinding.getColorFromResource(this.cancelButton, R.color.light_border), 8f, 0f, 0f, 0f, 0f, 0);
        }
    }
}
