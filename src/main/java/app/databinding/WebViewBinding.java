package app.databinding;

import android.view.View;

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
        // No observable fields are tracked by this binding.
        super(rootView, 0, dataBinding);
        this.webView = webView;
    }
}
