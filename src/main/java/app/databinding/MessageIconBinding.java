/*
 * Binds a layout that holds a message text and an icon inside a ConstraintLayout. Only the
 * container is passed on to ContainerBinding, and since nothing is bound, executeBindings just
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

public final class MessageIconBinding extends ContainerBinding {

    /**
     * Sends the message text to slot 1 and the icon to slot 2; slot 0, the container, comes from
     * its binding tag, hence the count of 3 below.
     */
    public static final SparseIntArray idToIndex;

    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tv_message, 1);
        idToIndex.put(R.id.iv_icon, 2);
    }

    public MessageIconBinding(View view) {
        this(
                view,
                ViewDataBinding.mapBindings(null, view, 3, null, idToIndex)
        );
    }

    private MessageIconBinding(View view, Object[] objects) {
        super(
                null,
                view,
                (ConstraintLayout) objects[0]
        );
        this.mDirtyFlags = -1L;
        // Views mapped by id that are only type-checked here
        AppCompatImageView ivIcon = (AppCompatImageView) objects[2];
        ElmerioTextView tvMessage = (ElmerioTextView) objects[1];
        // Removes the binding tag that mapBindings used to find the container.
        this.container.setTag(null);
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
