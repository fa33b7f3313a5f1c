/*
 * Finds the one web view that shows a size guide. The binding has no variables and no binding
 * work, so the screen loads the page content into the web view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout fragment_size_guide_details: the web view showing one size guide. Nothing is data bound.
 */
public class FragmentSizeGuideDetailsBinding extends ViewDataBinding {
    public final ElmerioWebView webView;

    public FragmentSizeGuideDetailsBinding(View root) {
        super((Object) null, root, 0);
        this.webView = root.findViewById(R.id.web_view);
    }

    public static FragmentSizeGuideDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentSizeGuideDetailsBinding(inflater.inflate(R.layout.fragment_size_guide_details, parent, attachToParent));
    }

    /**
     * Passes a null parent and false, so the root is left unattached and its layout_ attributes
     * have no parent to resolve against.
     */
    public static FragmentSizeGuideDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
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

    /**
     * Always false, since there is nothing to bind.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
