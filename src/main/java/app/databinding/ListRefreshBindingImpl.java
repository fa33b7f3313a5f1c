/*
 * Finds the brand container, the products container, the list and its pull-to-refresh, and hands
 * them to ListRefreshBinding. Every binding hook is a no-op, so the screen fills the containers
 * and the list itself.
 */
package app.databinding;

import android.view.View;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout list_refresh: the brands container, the products container and the refreshable
 * list. Nothing is data bound.
 */
public class ListRefreshBindingImpl extends ListRefreshBinding {

    public ListRefreshBindingImpl(View root) {
        // The four lookups run before the super call finishes, and the results reach
        // ListRefreshBinding as its view fields with no binding component.
        super(null, root,
            root.findViewById(R.id.brand_container),
            root.findViewById(R.id.products_category_container),
            root.findViewById(R.id.recycler_view),
            root.findViewById(R.id.swipe_refresh));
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
        // Always false, since no expressions are bound.
        return false;
    }
}
