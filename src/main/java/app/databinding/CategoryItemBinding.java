/*
 * Holds a category row whose name, arrow, sub-category list and sub-item marker are located by id;
 * it binds no variables, so each pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class CategoryItemBinding extends CategoryBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.iv_arrow, 2);
        sViewsWithIds.put(R.id.rv_sub_category, 3);
        sViewsWithIds.put(R.id.view_is_sub_item, 4);
    }

    public long dirtyFlags;

    public CategoryItemBinding(View view) {
        // Five slots: the root takes slot 0 from its binding tag, and the id table fills slots 1
        // to 4.
        this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private CategoryItemBinding(View view, Object[] bindings) {
        // The base receives the views in its own parameter order, slot 2, then 3, then 1, not in
        // slot order.
        super(null, view, (AppCompatImageView) bindings[2], (RecyclerView) bindings[3], (ElmerioTextView) bindings[1]);
        this.dirtyFlags = -1L;
        View subItemView = (View) bindings[4];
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
            // Single full-rebind bit; executeBindings has nothing to apply, so a pass just brings
            // hasPendingBindings back to false.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
