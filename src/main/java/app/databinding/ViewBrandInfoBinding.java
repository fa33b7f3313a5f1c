/*
 * Finds a brand's banner, logo and description views once. It always builds the layout detached
 * before any attaching, and every data binding hook is empty, so the caller loads the images and
 * text itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_brand_info: a brand's banner, logo and description. Nothing is data
 * bound.
 */
public class ViewBrandInfoBinding extends ViewDataBinding {
    public final ImageView ivBrandBanner;
    public final ImageView ivBrandLogo;
    public final ElmerioTextView tvBrandDescription;

    public ViewBrandInfoBinding(View root) {
        // No binding component and zero observed fields, because the layout has no expressions.
        super((Object) null, root, 0);
        this.ivBrandBanner = root.findViewById(R.id.iv_brand_banner);
        this.ivBrandLogo = root.findViewById(R.id.iv_brand_logo);
        this.tvBrandDescription = root.findViewById(R.id.tv_brand_description);
    }

    public static ViewBrandInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the binding's root is the brand layout, not the parent, whether or
        // not it is attached.
        View root = inflater.inflate(R.layout.view_brand_info, parent, false);
        if (attachToParent) {
            // This dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return new ViewBrandInfoBinding(root);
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
