/*
 * The constructor looks up the web view by id and nothing more. With no variables, an empty
 * executeBindings and no pending bindings, the caller loads and drives the web view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout sheet_fragment_installments: the web view showing an installment provider's
 * details. Nothing is data bound.
 */
public class SheetFragmentInstallmentsBinding extends ViewDataBinding {
    public final ElmerioWebView webView;

    public SheetFragmentInstallmentsBinding(View root) {
        // Null binding component and zero observable local fields, so onFieldChange never has
        // anything to report.
        super((Object) null, root, 0);
        this.webView = root.findViewById(R.id.web_view);
    }

    public static SheetFragmentInstallmentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentInstallmentsBinding(inflater.inflate(R.layout.sheet_fragment_installments, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * setVariable declines every id, since the layout binds no variables here.
     */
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
