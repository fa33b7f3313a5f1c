/*
 * Wraps a bare root view with no child lookups and empty binding hooks, so it exists only to give
 * the spacer layout a binding object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout spacer: an empty gap between rows of a list.
 */
public class SpacerBinding extends ViewDataBinding {

    public SpacerBinding(View root) {
        // No views to find, so the root is the only state.
        super((Object) null, root, 0);
    }

    public static SpacerBinding inflate(LayoutInflater inflater) {
        // Always inflated with no parent, so the root's layout_ attributes are not resolved
        // against a parent and the caller must add the view itself.
        return new SpacerBinding(inflater.inflate(R.layout.spacer, null, false));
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
