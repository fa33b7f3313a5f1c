/*
 * Binds a layout that holds a RecyclerView and a pager indicator inside a ConstraintLayout, and
 * gives both views to PagerBinding. Nothing is data bound, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.pagerIndicator.PagerIndicator;

public final class PagerRecyclerBinding extends PagerBinding {

    /**
     * Sends the recycler to slot 1 and the indicator to slot 2; slot 0, the ConstraintLayout,
     * comes from its binding tag, hence the count of 3.
     */
    public static final SparseIntArray idToIndex;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.recycler_view, 1);
        idToIndex.put(R.id.pager_indicator, 2);
    }

    public PagerRecyclerBinding(View rootView) {
        this(
                rootView,
                ViewDataBinding.mapBindings(null, rootView, 3, null, idToIndex)
        );
    }

    private PagerRecyclerBinding(View view, Object[] objects) {
        // In the superclass's argument order, the indicator from slot 2 comes before the recycler
        // from slot 1.
        super(
                null,
                view,
                (PagerIndicator) objects[2],
                (RecyclerView) objects[1]
        );
        // -1 marks everything dirty only until invalidateAll below sets it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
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
