/*
 * Binds a row layout with a start icon, a name text and an end icon, which mapBindings finds by
 * id. No variables are bound, so executeBindings only clears the dirty flag that invalidateAll
 * sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public final class IconTextItemBinding extends IconTextBinding2 {

    /**
     * Sends each view id to its slot in the array mapBindings fills: start icon 1, name 2, end
     * icon 3; slot 0 is filled from the layout's binding tag.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tv_start_icon, 1);
        idToIndex.put(R.id.tv_name, 2);
        idToIndex.put(R.id.tv_end_icon, 3);
    }

    public IconTextItemBinding(View view) {
        // A count of 4 covers slots 0 to 3.
        this(
                view,
                ViewDataBinding.mapBindings(null, view, 4, null, idToIndex)
        );
    }

    private IconTextItemBinding(View view, Object[] objects) {
        // The slots go to the superclass in the order end icon (3), start icon (1), then name (2).
        super(
                view,
                (ElmerioIcons) objects[3],
                (ElmerioIcons) objects[1],
                (ElmerioTextView) objects[2],
                null
        );
        // -1 marks everything dirty only until invalidateAll, called below, sets it to 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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
