/*
 * Exposes the refresh layout of fragment_products_list_restaurant, which is the inflated root
 * itself, and the list found inside it. The layout has no variable, so every binding hook does
 * nothing.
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
 * Binding of layout fragment_products_list_restaurant: the refreshable list of a menu category's
 * products. Nothing is data bound.
 */
public class FragmentProductsListRestaurantBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;

    public FragmentProductsListRestaurantBinding(View root) {
        super((Object) null, root, 0);
        // A cast, not a lookup, so root must be the SwipeRefreshLayout and inflate should get
        // attachToParent false. With true, inflate returns the parent, and the cast fails unless
        // the parent is itself a SwipeRefreshLayout.
        this.refreshLayout = (SwipeRefreshLayout) root;
        this.list = root.findViewById(R.id.list);
    }

    public static FragmentProductsListRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProductsListRestaurantBinding(inflater.inflate(R.layout.fragment_products_list_restaurant, parent, attachToParent));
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
