/*
 * Wraps an empty-state layout with an icon, a title and a message under a LinearLayout root, all
 * found by id; it binds no variables, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class EmptyStateBinding extends EmptyStateBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_empty_state_icon, 1);
        sViewsWithIds.put(R.id.tv_empty_state_title, 2);
        sViewsWithIds.put(R.id.tv_empty_state_message, 3);
    }

    public long dirtyFlags;

    public EmptyStateBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private EmptyStateBinding(View view, Object[] bindings) {
        // Slot 3 (the message id) is passed before slot 2 (the title id), matching the base
        // constructor rather than slot order; root slot 0 doubles as rootLayout.
        super(null, view, (LinearLayout) bindings[0], (ElmerioIcons) bindings[1], (ElmerioTextView) bindings[3], (ElmerioTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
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
            // Setting 1 makes hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
