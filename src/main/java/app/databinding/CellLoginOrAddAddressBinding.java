/*
 * Wraps the address list's footer row so callers can reach its icon, title and label text views
 * directly. The views are looked up once by id, and the binding then holds no data, observes
 * nothing and never has bindings waiting.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_login_or_add_address: the footer row of the address list (log in or add an address). Nothing is data bound.
 */
public class CellLoginOrAddAddressBinding extends ViewDataBinding {
    public final TextView icon;
    public final TextView title;
    public final TextView tvLabel;

    public CellLoginOrAddAddressBinding(View root) {
        // No binding component and zero observed fields, because no layout expression reads data.
        super((Object) null, root, 0);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.tvLabel = root.findViewById(R.id.tv_label);
    }

    public static CellLoginOrAddAddressBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach leaves the row detached, so its root layout attributes take
        // effect only once a parent adds it.
        return inflate(inflater, null, false);
    }

    public static CellLoginOrAddAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new CellLoginOrAddAddressBinding(inflater.inflate(R.layout.cell_login_or_add_address, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false turns every variable down, so any value set this way is ignored.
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
