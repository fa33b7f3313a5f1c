/*
 * Binds a product-offers layout that holds one list inside a frame root. The constructor maps two
 * slots, passes the list to the base class and registers itself. With no bound values,
 * executeBindings only zeroes the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

import androidx.databinding.ViewDataBinding;

public final class ProductOffersBinding extends BaseProductOffersBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The list is found by id at slot 1, and slot 0 is the frame root.
        VIEWS_WITH_IDS.put(R.id.rv_product_offers, 1);
    }

    public ProductOffersBinding(View view) {
        // 2 slots cover the root and the list.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEWS_WITH_IDS));
    }

    private ProductOffersBinding(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[1]);

        ((FrameLayout) bindings[0]).setTag(null);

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
            // Uses bit 0x2 rather than 0x1. Any nonzero value marks a pending pass, which then
            // zeroes the bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
