/*
 * Holds a search result tile whose root is a ConstraintLayout, with the product image, name, price
 * and previous-price views found by id. Callers fill the views for each result, and nothing in the
 * binding observes or rebinds data. Either inflate overload works, and the one-argument form
 * leaves the tile detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout cell_search_product: a product found by the search, with its image, name,
 * price and previous price. Nothing is data bound.
 */
public class CellSearchProductBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * A ShapeableImageView, so the image's corner shape comes from the layout and not from code.
     */
    public final ShapeableImageView ivProduct;
    public final TextView tvProductName;
    public final TextView tvPrice;
    /**
     * Kept apart from tvPrice so callers can show or hide the old price by itself.
     */
    public final TextView tvPreviousPrice;

    public CellSearchProductBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the view given to be a ConstraintLayout.
        this.container = (ConstraintLayout) root;
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.tvProductName = root.findViewById(R.id.tv_product_name);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.tvPreviousPrice = root.findViewById(R.id.tv_previous_price);
    }

    public static CellSearchProductBinding inflate(LayoutInflater inflater) {
        // A null parent with no attach leaves the tile's root layout parameters unapplied until it
        // is added.
        return inflate(inflater, null, false);
    }

    public static CellSearchProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view given to the constructor is parent when attachToParent is true.
        return new CellSearchProductBinding(inflater.inflate(R.layout.cell_search_product, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Declines every variable id.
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
