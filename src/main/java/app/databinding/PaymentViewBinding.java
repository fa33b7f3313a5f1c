/*
 * Inflates the checkout sheet and keeps its root as a LinearLayout together with the ads banner,
 * the refresh layout and the checkout web view, each found once by id. Loading the page and
 * handling refresh are left to the holder; the data binding hooks are empty and never queue a
 * rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.ralbeZaFragment.views.AppAdsView;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout payment_view (the checkout sheet): the ads banner and the checkout web view
 * inside its pull-to-refresh. Nothing is data bound.
 */
public class PaymentViewBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final AppAdsView appAdsView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ElmerioWebView webView;

    public PaymentViewBinding(View root) {
        super((Object) null, root, 0);
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here, before the binding exists.
        this.rootLayout = (LinearLayout) root;
        this.appAdsView = root.findViewById(R.id.app_ads_view);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // Found from the root, so it resolves even when nested inside swipeRefresh.
        this.webView = root.findViewById(R.id.web_view);
    }

    public static PaymentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new PaymentViewBinding(inflater.inflate(R.layout.payment_view, parent, attachToParent));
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
