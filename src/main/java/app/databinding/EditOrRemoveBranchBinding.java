/*
 * Caches the edit and remove option views of the saved-address sheet, each found by id once, so
 * the sheet sets their clicks and texts directly. Every data-binding hook is a no-op, so
 * executePendingBindings changes nothing here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout edit_or_remove_branch, the sheet of a saved address's options: edit and delete.
 */
public class EditOrRemoveBranchBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView editView;
    public final ElmerioTextWithIconView removeView;

    public EditOrRemoveBranchBinding(View root) {
        // Zero observed local fields, so there are no change listeners to register.
        super((Object) null, root, 0);
        this.editView = root.findViewById(R.id.edit_view);
        this.removeView = root.findViewById(R.id.remove_view);
    }

    public static EditOrRemoveBranchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater hands back parent, which then becomes the root
        // searched for both option views.
        return new EditOrRemoveBranchBinding(inflater.inflate(R.layout.edit_or_remove_branch, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
