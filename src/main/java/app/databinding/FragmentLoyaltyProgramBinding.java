/*
 * Exposes the two views of fragment_loyalty_program: the refresh layout, which is the layout's top
 * view itself, and the list found inside it. Every binding hook is a no-op.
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
 * Binding of layout fragment_loyalty_program: the refreshable list of the loyalty program.
 * Nothing is data bound.
 */
public class FragmentLoyaltyProgramBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public FragmentLoyaltyProgramBinding(View root) {
        super((Object) null, root, 0);
        // This is a cast, not a lookup, so root must be the SwipeRefreshLayout. With
        // attachToParent true, inflate hands back the parent, and the cast throws
        // ClassCastException unless that parent is a SwipeRefreshLayout.
        this.swipeRefresh = (SwipeRefreshLayout) root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static FragmentLoyaltyProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentLoyaltyProgramBinding(inflater.inflate(R.layout.fragment_loyalty_program, parent, attachToParent));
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
