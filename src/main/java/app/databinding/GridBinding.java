/*
 * Finds a grid cell's views: the root container, a card, the image inside it and a label. Nothing
 * is data bound, so the adapter that inflates the cell sets the image and text itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout cell_grid: an item image in a card, with a label under it. Nothing is data
 * bound.
 */
public class GridBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final MaterialCardView card;
    public final ImageView ivBrand;
    public final ElmerioTextView label;

    public GridBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the cell's root to be a ConstraintLayout; another root type throws
        // ClassCastException.
        this.container = (ConstraintLayout) root;
        this.card = root.findViewById(R.id.card);
        this.ivBrand = root.findViewById(R.id.iv_brand);
        this.label = root.findViewById(R.id.label);
    }

    /**
     * When attachToParent is true, the inflater returns the parent, which the constructor would
     * then cast and search instead of the cell.
     */
    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new GridBinding(inflater.inflate(R.layout.cell_grid, parent, attachToParent));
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
        // Always false, because there is nothing to bind.
        return false;
    }
}
