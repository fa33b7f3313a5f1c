/*
 * Wraps the inflated fragment_host_restaurant view and finds its single fragment container once,
 * in the constructor. The container is exposed as a FragmentContainerView. The binding adds no
 * behaviour of its own, and every data binding hook reports nothing to do.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_host_restaurant: the restaurant theme's host, one nav host
 * (nav_host_restaurant) for the branch choice and the menu. Nothing is data bound.
 */
public class FragmentHostRestaurantBinding extends ViewDataBinding {
    public final FragmentContainerView navHostRestaurant;

    public FragmentHostRestaurantBinding(View root) {
        super((Object) null, root, 0);
        // findViewById returns null if the id is absent, and this final field then stays null.
        this.navHostRestaurant = root.findViewById(R.id.nav_host_restaurant);
    }

    public static FragmentHostRestaurantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHostRestaurantBinding(inflater.inflate(R.layout.fragment_host_restaurant, parent, attachToParent));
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
