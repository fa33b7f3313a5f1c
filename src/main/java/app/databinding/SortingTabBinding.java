/*
 * Wraps a sorting tab layout with a sorting container, its label, its icon and a tab view, all
 * found by id; no variables are bound, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class SortingTabBinding extends SortingTabBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sorting_view, 1);
        sViewsWithIds.put(R.id.tv_sorting, 2);
        sViewsWithIds.put(R.id.tv_icon, 3);
        sViewsWithIds.put(R.id.tab_view, 4);
    }

    public long dirtyFlags;

    public SortingTabBinding(View view) {
        // Five slots: the root from its binding tag at 0 and the four ids at 1 to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private SortingTabBinding(View view, Object[] bindings) {
        // The base constructor takes the views in the slot order 1, 4, 3, 2, which differs from
        // the id table's order.
        super(null, view, (ConstraintLayout) bindings[1], (TabView) bindings[4], (ElmerioIcons) bindings[3], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            // Single flag bit; the scheduled pass resets it to 0.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
