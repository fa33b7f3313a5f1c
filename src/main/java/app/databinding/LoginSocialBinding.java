/*
 * Wraps the social login screen's root and keeps a reference to its web view, looked up once by
 * id; inflate builds the view tree and the binding together. The data binding hooks are empty, so
 * the binding never rebinds or reports pending work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout login_social: the web view of the social login page.
 */
public class LoginSocialBinding extends ViewDataBinding {
    public final ElmerioWebView webView;

    public LoginSocialBinding(View root) {
        super((Object) null, root, 0);
        // Null if the inflated layout has no view with the web_view id.
        this.webView = root.findViewById(R.id.web_view);
    }

    public static LoginSocialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new LoginSocialBinding(inflater.inflate(R.layout.login_social, parent, attachToParent));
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
