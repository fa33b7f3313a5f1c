/*
 * Holds the radio button, name and status text of one branch row in a scope list, each found by id
 * once. Callers decide which row is checked and fill the texts, because the binding itself sets
 * and observes nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_scope_item: one branch of the scope list, its name, its status or
 * availability label and the radio button marking the chosen one. Nothing is data bound.
 */
public class CellScopeItemBinding extends ViewDataBinding {
    /**
     * Only shows the chosen state; keeping a single row checked falls to whoever fills the list.
     */
    public final RadioButton rbSelected;
    public final TextView tvBranchName;
    public final TextView tvBranchStatus;

    public CellScopeItemBinding(View root) {
        super((Object) null, root, 0);
        this.rbSelected = root.findViewById(R.id.rb_selected);
        this.tvBranchName = root.findViewById(R.id.tv_branch_name);
        this.tvBranchStatus = root.findViewById(R.id.tv_branch_status);
    }

    public static CellScopeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent, and the three views are then
        // found under parent.
        return new CellScopeItemBinding(inflater.inflate(R.layout.cell_scope_item, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // All variables are refused.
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
        // Nothing is ever pending.
        return false;
    }
}
