/*
 * Inflates an order option row with no parent and keeps references to its name and value texts,
 * found once by id from the root. The caller must add the returned root to its container and fill
 * the texts; the data binding hooks are empty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of an order option row; the holder only reaches its root. Nothing is data bound.
 */
public class OptionBinding extends ViewDataBinding {
    /** Name and value of the option (in layout cell_order_option_selected). */
    public final android.widget.TextView tvOptionName;
    public final android.widget.TextView tvOptionValue;

    public OptionBinding(View root) {
        super((Object) null, root, 0);
        // Either text is null if cell_order_option_selected lacks its id.
        this.tvOptionName = root.findViewById(com.badrsystems.lahmetak.R.id.tv_option_name);
        this.tvOptionValue = root.findViewById(com.badrsystems.lahmetak.R.id.tv_option_value);
    }

    /** Inflates layout cell_order_option_selected into its binding. */
    public static OptionBinding inflate(android.view.LayoutInflater inflater) {
        return new OptionBinding(inflater.inflate(com.badrsystems.lahmetak.R.layout.cell_order_option_selected, null, false));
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
