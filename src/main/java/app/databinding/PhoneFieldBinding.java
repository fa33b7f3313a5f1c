/*
 * Inflates the mobile number field and keeps references to its edit text and validity icon, found
 * once by id from the inflated root. The data binding hooks are empty, so nothing is ever rebound
 * and no pending work is reported.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_phone_number: the mobile number field of PhoneNumberView and its validity icon.
 */
public class PhoneFieldBinding extends ViewDataBinding {
    public final ElmerioEditText etPhone;
    public final ElmerioTextView statusIcon;

    public PhoneFieldBinding(View root) {
        super((Object) null, root, 0);
        // Either field is null if view_phone_number lacks its id.
        this.etPhone = root.findViewById(R.id.et_phone);
        this.statusIcon = root.findViewById(R.id.status_icon);
    }

    public static PhoneFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the new layout root,
        // so the binding is built on parent and its lookups search all of parent.
        return new PhoneFieldBinding(inflater.inflate(R.layout.view_phone_number, parent, attachToParent));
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
