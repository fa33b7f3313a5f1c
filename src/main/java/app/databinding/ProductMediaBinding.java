/*
 * Wraps one media page, holding its single image view found by id in the constructor. Callers load
 * the picture into ivMedia directly, because the binding observes nothing and all of its hooks are
 * no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout product_media: one page of a product's media pager, the picture (a video's or a
 * 3D model's too). Nothing is data bound.
 */
public class ProductMediaBinding extends ViewDataBinding {
    public final ImageView ivMedia;

    public ProductMediaBinding(View root) {
        super((Object) null, root, 0);
        // Null when the inflated tree has no view with this id.
        this.ivMedia = root.findViewById(R.id.iv_media);
    }

    public static ProductMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the inflater returns the parent, and ivMedia is then searched
        // for across the parent's tree.
        return new ProductMediaBinding(inflater.inflate(R.layout.product_media, parent, attachToParent));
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
