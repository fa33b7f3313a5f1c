/*
 * Finds the message line of the login host screen by id. Nothing is data bound, so the screen sets
 * the message text itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_host_login: the message line and the container of the login graph's
 * NavHostFragment. Nothing is data bound.
 */
public class HostLoginBinding extends ViewDataBinding {
    public final TextView messageText;

    public HostLoginBinding(View root) {
        super((Object) null, root, 0);
        this.messageText = root.findViewById(R.id.message_text);
    }

    /**
     * With attachToParent true, the root passed on is the parent, and the message is searched in
     * the parent's tree.
     */
    public static HostLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HostLoginBinding(inflater.inflate(R.layout.fragment_host_login, parent, attachToParent));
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
        // Always false, as no expressions exist.
        return false;
    }
}
