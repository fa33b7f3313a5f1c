/*
 * Inflates the action row and keeps its one icon-and-title view, found by id, for the holder to
 * set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_action_order_options: one order action row (icon and title). Nothing is data bound.
 */
public class CellActionOrderOptionsBinding extends ViewDataBinding {
    public final ElmerioTextWithIconView actionView;

    public CellActionOrderOptionsBinding(View root) {
        super((Object) null, root, 0);
        // Null if the inflated view holds no action_view id.
        this.actionView = root.findViewById(R.id.action_view);
    }

    public static CellActionOrderOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent lends its layout params to the row, and with attachToParent true the
        // inflater also adds the row to that parent.
        return new CellActionOrderOptionsBinding(inflater.inflate(R.layout.cell_action_order_options, parent, attachToParent));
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
