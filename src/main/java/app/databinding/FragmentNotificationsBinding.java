/*
 * Finds the refresh layout and the notification list by id once, in the constructor, and offers
 * them as final fields. All data binding hooks are empty or return false.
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
 * Binding of layout fragment_notifications: the refreshable list of the shopper's notifications.
 * Nothing is data bound.
 */
public class FragmentNotificationsBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentNotificationsBinding(View root) {
        super((Object) null, root, 0);
        // findViewById also matches the view it is called on, so this works whether or not the
        // refresh layout is the top view.
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * With attachToParent true, the lookups search the parent instead of the inflated layout
     * alone.
     */
    public static FragmentNotificationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentNotificationsBinding(inflater.inflate(R.layout.fragment_notifications, parent, attachToParent));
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
