/*
 * Inflates the order invoice screen and keeps a direct reference to its web view, found once by id
 * from the inflated root. Loading the invoice into the view is left to the holder; the data
 * binding hooks are empty, so the binding never rebinds or reports pending work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout fragment_order_invoice_web_view: the web view showing an order's invoice. Nothing is data bound.
 */
public class OrderInvoiceWebViewBinding extends ViewDataBinding {
    public final ElmerioWebView webView;

    public OrderInvoiceWebViewBinding(View root) {
        super((Object) null, root, 0);
        // Null if the layout has no view with the web_view id.
        this.webView = root.findViewById(R.id.web_view);
    }

    public static OrderInvoiceWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OrderInvoiceWebViewBinding(inflater.inflate(R.layout.fragment_order_invoice_web_view, parent, attachToParent));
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
