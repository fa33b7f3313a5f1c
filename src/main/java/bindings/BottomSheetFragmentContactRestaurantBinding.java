/*
 * A data binding for the contact sheet layout. inflate builds the view tree and wraps it, and the
 * constructor finds the contact list and tags the root with the binding. The layout has no
 * variables or observable fields, so the overrides report nothing to bind, observe or execute.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout bottom_sheet_fragment_contact_restaurant: the list of the restaurant's contact
 * channels.
 */
public class BottomSheetFragmentContactRestaurantBinding extends ViewDataBinding {
    public final RecyclerView rvContacts;

    public BottomSheetFragmentContactRestaurantBinding(View root) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super((Object) null, root, 0);
        this.rvContacts = root.findViewById(R.id.rv_contacts);
        // ViewDataBinding looks up a view's binding under the R.id.dataBinding tag, so this lets
        // the binding be found again from the root view.
        root.setTag(R.id.dataBinding, this);
    }

    public static BottomSheetFragmentContactRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added by hand, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_contact_restaurant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetFragmentContactRestaurantBinding(root);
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
