/*
 * Inflates one square image cell and keeps its image view. Unlike the other inflate methods here,
 * this one always keeps the binding's root as the inflated item, even when it is attached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout image_item: one square image of an image list. Nothing is data bound.
 */
public class ImageItemBinding extends ViewDataBinding {
    public final ShapeableImageView image;

    public ImageItemBinding(View root) {
        super((Object) null, root, 0);
        this.image = root.findViewById(R.id.image);
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view separately keeps root as the item itself.
        // inflate with true would return the parent instead.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true; with a null parent, only the
            // unattached form is possible.
            parent.addView(root);
        }
        return new ImageItemBinding(root);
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
        // Always false, since nothing is bound.
        return false;
    }
}
