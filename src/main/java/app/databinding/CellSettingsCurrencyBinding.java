/*
 * Holds the single text view of one row in the currency picker, found once by id. Callers write
 * the currency text into it, because the binding defines no variables and observes no fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_settings_currency: one currency of the currency picker. Nothing is data
 * bound.
 */
public class CellSettingsCurrencyBinding extends ViewDataBinding {
    public final TextView tvCurrency;

    public CellSettingsCurrencyBinding(View root) {
        // Zero observed fields, so this row never triggers a rebind.
        super((Object) null, root, 0);
        this.tvCurrency = root.findViewById(R.id.tv_currency);
    }

    public static CellSettingsCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater returns parent and the text view is looked up
        // under it.
        return new CellSettingsCurrencyBinding(inflater.inflate(R.layout.cell_settings_currency, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable, so the currency text comes only from callers.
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
