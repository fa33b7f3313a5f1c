/*
 * Binds a layout made of a single RecyclerView and hands that view to RecyclerBinding; nothing is
 * data bound, so executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

public final class RecyclerViewBinding extends RecyclerBinding {

    public long mDirtyFlags;

    public RecyclerViewBinding(View view) {
        // With a count of 1 and no id map, mapBindings fills only slot 0, from the layout's
        // binding tag, and that view must be a RecyclerView or the cast throws.
        super(
                null,
                view,
                (RecyclerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]
        );
        this.mDirtyFlags = -1L;
        // Clears that binding tag once the view is mapped.
        this.recyclerView.setTag(null);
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
