/*
 * Binds a quick-order card with a title, a subtitle and an order-now view inside a card container
 * on a constraint root. The only binding step shapes the card using the light_border colour. That
 * step runs on the first pass after construction and after each later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;
import app.support.ShapeBindingAdapter;

public final class QuickOrderBinding extends BaseQuickOrderBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Views found by id take slots 2 to 4. Slot 0 is the root and slot 1 the card, both cast
        // to ConstraintLayout.
        VIEWS_WITH_IDS.put(R.id.tv_quick_order_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_quick_order_sub_title, 3);
        VIEWS_WITH_IDS.put(R.id.btn_order_now, 4);
    }

    public QuickOrderBinding(View view) {
        // 5 slots cover indices 0 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, VIEWS_WITH_IDS));
    }

    private QuickOrderBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioTextView) bindings[4], (ConstraintLayout) bindings[1], (ElmerioTextView) bindings[3],
                (ElmerioTextView) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag on the card, which mapBindings found by its tag at slot 1.
        this.orderCard.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // 0x1 is the only bit invalidateAll sets, so the card shape is reapplied only on a full
        // invalidate.
        if ((dirtyFlags & 0x1L) != 0L) {
            // The colour is resolved from the resource through the card's own context before it is
            // passed with fixed numeric arguments.
            ShapeBindingAdapter.setShape(this.orderCard, ViewDataBinding.getColorFromResource(this.orderCard, R.color.light_border),
                0f, 0, 8f, 0f, 0f, 0f, 0f, 0);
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
