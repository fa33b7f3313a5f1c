/*
 * Inflates an address row and finds its six text views by id once, in the constructor. The
 * one-argument inflate builds a detached row, and the three-argument one can place it in a parent.
 * The binding hooks are empty, so nothing is rebound automatically.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_address: a saved address or branch row with its name, info, open state, select mark and the details and options buttons. Nothing is data bound.
 */
public class CellAddressBinding extends ViewDataBinding {
    public final TextView iconSelect;
    public final TextView tvName;
    public final TextView tvInfo;
    public final TextView tvIsOpen;
    public final TextView btnDetails;
    public final TextView btnOptions;

    public CellAddressBinding(View root) {
        super((Object) null, root, 0);
        // All six are TextViews, including the select mark and both buttons, and any id missing
        // from the layout leaves its field null.
        this.iconSelect = root.findViewById(R.id.icon_select);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvInfo = root.findViewById(R.id.tv_info);
        this.tvIsOpen = root.findViewById(R.id.tv_is_open);
        this.btnDetails = root.findViewById(R.id.btn_details);
        this.btnOptions = root.findViewById(R.id.btn_options);
    }

    public static CellAddressBinding inflate(LayoutInflater inflater) {
        // Without a parent the inflater builds no layout params for the root, so its layout_
        // attributes take effect only once a container gives it params.
        return inflate(inflater, null, false);
    }

    public static CellAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CellAddressBinding(inflater.inflate(R.layout.cell_address, parent, attachToParent));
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
