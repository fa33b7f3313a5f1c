/*
 * Finds the settings list and its pull-to-refresh by id. No variables are bound, and every binding
 * hook is a no-op, so the screen gives the list its adapter and handles refreshing.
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
 * Binding of layout fragment_settings: the settings list under a pull-to-refresh.
 */
public class FragmentSettingsBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentSettingsBinding(View root) {
        super((Object) null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * The inflated root is passed on as is. With attachToParent true, that root is the parent, and
     * the two ids are searched in the parent's tree.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSettingsBinding(inflater.inflate(R.layout.fragment_settings, parent, attachToParent));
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

    /**
     * Always false; there are no expressions, so a pass never has work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
