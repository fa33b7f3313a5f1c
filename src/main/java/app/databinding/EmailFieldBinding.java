/*
 * Caches the e-mail edit text and its status icon by id, either after inflating the layout or over
 * a tree that is already inflated, so the e-mail view reads the address and recolours the icon
 * directly. The binding hooks are inert.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_email: the e-mail field of EmailView. Nothing is data bound.
 */
public class EmailFieldBinding extends ViewDataBinding {
    public final ElmerioEditText etEmail;
    /** Tells whether the address is valid by its colour. */
    public final ElmerioTextView statusIcon;

    public EmailFieldBinding(View root) {
        super((Object) null, root, 0);
        this.etEmail = root.findViewById(R.id.et_email);
        this.statusIcon = root.findViewById(R.id.status_icon);
    }

    public static EmailFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the layout unattached and then adds it by hand, so the root passed on is the
        // layout's own root whether attached or not; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.view_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmailFieldBinding(root);
    }

    /** Binds an already inflated view_email layout. */
    public static EmailFieldBinding bind(View root) {
        // root must contain et_email and status_icon; a missing id leaves that field null.
        return new EmailFieldBinding(root);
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
