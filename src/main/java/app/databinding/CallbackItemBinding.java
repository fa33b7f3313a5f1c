/*
 * Wraps a row's root view in a ViewDataBinding that looks up no views and has no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of a clickable list row whose clicks go to {@link ui.viewholders.CallbackViewHolder}'s
 * callbacks; it holds only the row's root view. Nothing is data bound.
 */
public class CallbackItemBinding extends ViewDataBinding {

    public CallbackItemBinding(View root) {
        // Passes no binding component and zero observed fields, so the binding hooks below have
        // nothing to track or rerun.
        super((Object) null, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, telling the caller that no variable was taken.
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
