/*
 * Holds the product group sheet's title and its product list. inflate always gives
 * ProductGroupBinding, and callers fill both views through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Generated-style base of {@link ProductGroupBinding} (layout sheet_fragment_product_group): the
 * group's title and its product list. Nothing is data bound.
 */
public abstract class BaseProductGroupBinding extends ViewDataBinding {
    public final RecyclerView groupsRecycler;
    public final ElmerioTextView titleView;

    protected BaseProductGroupBinding(Object bindingComponent, View root, RecyclerView groupsRecycler, ElmerioTextView titleView) {
        super(bindingComponent, root, 0);
        this.groupsRecycler = groupsRecycler;
        this.titleView = titleView;
    }

    public static BaseProductGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, so the binding always gets the layout
        // root even when attached; LayoutInflater with attach set to true would return the parent
        // instead. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_fragment_product_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductGroupBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
