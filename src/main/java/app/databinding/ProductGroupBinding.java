/*
 * Binds a product group layout with a title and a horizontal list inside a frame root. It declares
 * no bound values, so a binding pass only clears the dirty bit. The constructor maps the views,
 * passes them to the base class and registers itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public final class ProductGroupBinding extends BaseProductGroupBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The title takes slot 1 and the list slot 2. Slot 0 is cast to the FrameLayout root.
        VIEWS_WITH_IDS.put(R.id.tv_title, 1);
        VIEWS_WITH_IDS.put(R.id.rv_product_group, 2);
    }

    public ProductGroupBinding(View view) {
        // 3 slots cover indices 0 to 2.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, VIEWS_WITH_IDS));
    }

    private ProductGroupBinding(View view, Object[] bindings) {
        // The base class receives the list before the title, which is the reverse of their slot
        // order.
        super(null, view, (RecyclerView) bindings[2], (ElmerioTextView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
