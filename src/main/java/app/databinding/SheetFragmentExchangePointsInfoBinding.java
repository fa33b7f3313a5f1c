/*
 * The constructor looks up the title view and the list by id and holds nothing else.
 * executeBindings is empty and no bindings are ever pending, so the caller fills both views
 * directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_exchange_points_info: the point's name as the title and the list of its conditions. Nothing is data bound.
 */
public class SheetFragmentExchangePointsInfoBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView container;
    public final RecyclerView recyclerView;

    public SheetFragmentExchangePointsInfoBinding(View root) {
        // No binding component and no observable local fields, so onFieldChange and setVariable
        // have nothing to handle and return false.
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SheetFragmentExchangePointsInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent on to LayoutInflater, which then decides whether the layout is
        // added to parent.
        return new SheetFragmentExchangePointsInfoBinding(inflater.inflate(R.layout.sheet_fragment_exchange_points_info, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty, so a rebind or invalidateAll leaves both views as they are.
     */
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
