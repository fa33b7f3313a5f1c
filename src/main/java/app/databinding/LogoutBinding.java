/*
 * Inflates the logout row with no parent and keeps a reference to its text, so the caller must add
 * the returned root to a container itself. The data binding hooks are empty and report no pending
 * work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout section_logout: the settings row that logs the user out.
 */
public class LogoutBinding extends ViewDataBinding {
    public final ElmerioTextView logoutText;

    public LogoutBinding(View root) {
        super((Object) null, root, 0);
        this.logoutText = root.findViewById(R.id.logout_text);
    }

    public static LogoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container; the container it is
        // later added to supplies them.
        return new LogoutBinding(inflater.inflate(R.layout.section_logout, null, false));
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
