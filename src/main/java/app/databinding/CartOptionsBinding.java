/*
 * Binds a layout that holds an options view and a horizontal cart total view. It maps those views
 * from the inflated root and hands them to CartOptionsBindingBase. A dirty-flag word, guarded by
 * the instance lock, records whether a rebind is pending. executeBindings only clears that flag,
 * because this layout sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

public final class CartOptionsBinding extends CartOptionsBindingBase  {

    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.options_view, 1);
        VIEW_INDEXES.put(R.id.cart_total_view, 2);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public CartOptionsBinding(View root) {
        // mapBindings returns 3 slots. Slots 1 and 2 are found by id through VIEW_INDEXES. Slot 0,
        // the root layout, is not in that map.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, VIEW_INDEXES));
    }
    private CartOptionsBinding(View root, Object[] bindings) {
        super(null, root, ((com.elmerio.views.CartTotalViewHorizontal) bindings[2])
            , ((com.elmerio.features.store.productOptions.views.OptionsView) bindings[1])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            );
        // Clears the tag that the root carried so that mapBindings could find it.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
