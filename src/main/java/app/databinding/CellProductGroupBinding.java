/*
 * Holds a product tile of a group, its image, name and starting-price text, with the root kept as
 * a ConstraintLayout. Inflation always produces the tile's own root and adds it to parent only
 * when one is given and attaching is requested. Callers fill the views, because the binding has no
 * data of its own.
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

/**
 * Binding of layout cell_product_group: a product of a group, with its image beside the vertical
 * guideline, its name and its starting price. Nothing is data bound.
 */
public class CellProductGroupBinding extends ViewDataBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivProduct;
    public final ElmerioTextView tvName;
    public final ElmerioTextView tvStartingPrice;

    public CellProductGroupBinding(View root) {
        super((Object) null, root, 0);
        // Casting the root requires the view handed in to be a ConstraintLayout.
        this.rootView = (ConstraintLayout) root;
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvStartingPrice = root.findViewById(R.id.tv_starting_price);
    }

    public static CellProductGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation guarantees that the root cast above succeeds whatever attachToParent
        // is.
        View root = inflater.inflate(R.layout.cell_product_group, parent, false);
        // A null parent skips the add even when attachToParent is true, so the tile is returned
        // unattached instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CellProductGroupBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Never accepts a variable.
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
