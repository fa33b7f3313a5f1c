/*
 * Keeps a typed reference to one web view and offers an inflate entry point for the web_view
 * layout. inflate returns an anonymous subclass that declares no variables and has an empty
 * binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badrsystems.lahmetak.R;

import com.elmerio.views.ElmerioWebView;

import androidx.databinding.ViewDataBinding;

/** The base layout for the WebView feature */
public abstract class WebViewBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ElmerioWebView webView;

    public WebViewBinding(
        Object dataBinding,
        View rootView,
        ElmerioWebView webView
    ) {
        // Zero observable fields, so nothing here reacts to field changes.
        super(dataBinding, rootView, 0);
        this.webView = webView;
    }

    /** Inflates layout web_view (one web view filling the screen). */
    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed straight to the inflater, and the view it returns is used as
        // the root for the lookup below.
        View root = inflater.inflate(R.layout.web_view, parent, attachToParent);
        // findViewById searches the returned view and its descendants for R.id.web_view and yields
        // null if none matches.
        return new WebViewBinding(null, root, root.findViewById(R.id.web_view)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object value) {
                // The binding rejects every variable id, so setVariable always returns false.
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
                // invalidateAll sets nothing, so no binding pass is ever pending.
                return false;
            }
        };
    }
}
