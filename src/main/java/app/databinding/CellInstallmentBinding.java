/*
 * Inflates an installment provider row and keeps its name text view, found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_installment: one installment provider row. Nothing is data bound.
 */
public class CellInstallmentBinding extends ViewDataBinding {
    public final TextView tvName;

    public CellInstallmentBinding(View root) {
        super((Object) null, root, 0);
        // Null if the layout lacks tv_name.
        this.tvName = root.findViewById(R.id.tv_name);
    }

    public static CellInstallmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the row's root.
        return new CellInstallmentBinding(inflater.inflate(R.layout.cell_installment, parent, attachToParent));
    }

    public static CellInstallmentBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflater makes no layout params for the root, so its layout_
        // attributes wait until a container adds it.
        return inflate(inflater, null, false);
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
