/*
 * Binds a payment-methods layout: a bank logo and the methods list are found by id, and two
 * ConstraintLayouts and a title text by binding tag. The only bound work is shape backgrounds,
 * applied whenever bit 1 is dirty, and invalidateAll sets that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import app.support.ShapeBindingAdapter;

public final class PaymentMethodsBinding extends ImageListBinding {

    /**
     * Slots 3 and 4 come from ids, and slots 0 to 2 from layout binding tags, so mapBindings gets
     * a count of 5.
     */
    public static final SparseIntArray idToIndex;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.iv_bank_logo, 3);
        idToIndex.put(R.id.rv_payment_methods, 4);
    }

    public PaymentMethodsBinding(View rootView) {
        this(
                rootView,
                ViewDataBinding.mapBindings(null, rootView, 5, null, idToIndex)
        );
    }

    private PaymentMethodsBinding(View view, Object[] objects) {
        // Slots go to the superclass in the order 3 (logo), 1 and 0 (the two ConstraintLayouts), 4
        // (list) and 2 (title).
        super(
                null,
                view,
                (ImageView) objects[3],
                (ConstraintLayout) objects[1],
                (ConstraintLayout) objects[0],
                (RecyclerView) objects[4],
                (ElmerioTextView) objects[2]
        );
        this.mDirtyFlags = -1L;
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // The copy and the clear happen in one locked block, so an invalidation arriving after the
        // copy schedules another pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // flags is 1 after invalidateAll, and 1 & 1 = 1, so both shapes are applied; rightCard is
        // not touched here.
        if ((flags & 1) != 0) {
            ShapeBindingAdapter.setShape(this.leftCard, ViewDataBinding.getColorFromResource(this.leftCard, R.color.white), 1.5f, ViewDataBinding.getColorFromResource(this.leftCard, R.color.lighter_border), 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
            ShapeBindingAdapter.setShape(this.titleText, ViewDataBinding.getColorFromResource(this.titleText, R.color.discount_bg), 0.0f, 0, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
