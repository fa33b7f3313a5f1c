/*
 * Passes the icon and text view of a settings row to IconTextBinding, which holds them. The
 * binding adds no data, variables or rebinding, so callers set the icon and text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_settings_options: an icon and a text. Nothing is data bound.
 */
public class CellSettingsOptionsBinding extends IconTextBinding {

    public CellSettingsOptionsBinding(View root) {
        // The two ids are given to the superclass in icon-then-text order, and a missing id passes
        // null.
        super(null, root, root.findViewById(R.id.icon), root.findViewById(R.id.text_view));
    }

    public static CellSettingsOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the view handed on is parent.
        return new CellSettingsOptionsBinding(inflater.inflate(R.layout.cell_settings_options, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // All variables are declined.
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
