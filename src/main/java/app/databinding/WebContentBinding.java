/*
 * Holds the root layout and web view of a web-content layout for a concrete subclass to fill;
 * nothing here binds data.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.ElmerioWebView;

public abstract class WebContentBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ElmerioWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public WebContentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ElmerioWebView webView) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
