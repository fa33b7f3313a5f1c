/*
 * Inflates the nested-products layout through inflate and keeps a direct reference to its list,
 * found once by id from the root. The data binding hooks do nothing: no variables are accepted, no
 * rebind is queued and hasPendingBindings always answers false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout nested_products: the list of a nested-products section. Nothing is data bound.
 */
public class NestedProductsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public NestedProductsBinding(View root) {
        super((Object) null, root, 0);
        // Null if the layout has no view with the recycler_view id.
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static NestedProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NestedProductsBinding(inflater.inflate(R.layout.nested_products, parent, attachToParent));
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
