/*
 * Binds a layout that has an image over its title but no binding expressions. A single dirty flag
 * follows the framework's pass cycle. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds layout image_title (a round image over its title); it has no binding expressions, so
 * binding only clears flags.
 */
public final class ImageTitleBindingImpl extends ImageTitleBinding {

    /**
     * Starts at -1 with all bits set, so a pass is pending from the start. The constructor's
     * invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ImageTitleBindingImpl(View root) {
        super(null, root, (ConstraintLayout) root,
                (ShapeableImageView) root.findViewById(R.id.image_view),
                (ElmerioTextView) root.findViewById(R.id.title_view));
        // The tag lets the data binding library find this binding from its root view, for example
        // through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Each read and write of dirtyFlags holds this binding's lock, so a check and a clear made
        // on different threads see each other's writes.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so the scheduled pass never waits on this object's
        // lock.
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
            // No views change here; clearing the flag is all a pass does.
            dirtyFlags = 0;
        }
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
