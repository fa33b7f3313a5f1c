/*
 * Builds the categories screen's binding by inflating the layout, finding the list and its refresh
 * layout by id, and tagging the root with the binding. The binding hooks are empty.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout categories_list: the categories list inside its pull-to-refresh layout.
 */
public class CategoriesListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public CategoriesListBinding(View root) {
        super((Object) null, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // Storing the binding under the dataBinding tag id lets code that holds only the root view
        // get this binding back from the view's tag.
        root.setTag(R.id.dataBinding, this);
    }

    public static CategoriesListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which the constructor needs
        // for its id lookups, and a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.categories_list, parent, false);
        // When attaching, the parent must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CategoriesListBinding(root);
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
