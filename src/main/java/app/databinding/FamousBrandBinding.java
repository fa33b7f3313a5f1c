/*
 * Wraps one brand cell, keeping its root as container and the logo image view found by id, so the
 * adapter reaches both directly. The data-binding hooks do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_famous_brand: one brand logo in a clickable container. Nothing is data
 * bound.
 */
public class FamousBrandBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView ivBrand;

    public FamousBrandBinding(View root) {
        super((Object) null, root, 0);
        // The cast needs the layout's root to be a ConstraintLayout; any other root throws
        // ClassCastException here.
        this.container = (ConstraintLayout) root;
        this.ivBrand = root.findViewById(R.id.iv_brand);
    }

    public static FamousBrandBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cell is inflated unattached and added by hand so that container is always the cell's
        // own root; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cell_famous_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FamousBrandBinding(root);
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
