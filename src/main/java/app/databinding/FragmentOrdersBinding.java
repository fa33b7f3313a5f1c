/*
 * Passes the root to OrdersBinding and overrides every binding hook to do nothing or return false;
 * it adds no fields of its own.
 */
package app.databinding;

import android.view.View;

/** Binding of layout fragment_orders (see {@link OrdersBinding}, whose words setter labels the login button). */
public class FragmentOrdersBinding extends OrdersBinding {

    public FragmentOrdersBinding(View root) {
        // There is no inflate helper here, so callers inflate the layout themselves and pass in
        // its root.
        super(root);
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
