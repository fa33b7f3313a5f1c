/*
 * Wraps a restaurant product cell: its container, image, name, promotion text, calories, current
 * and previous price, the cart-count badge, the sold-out label and the selected mark. The views
 * are found once by id, and callers set their text and visibility per product, because the binding
 * has no variables or expressions. Inflation always binds the cell's own root and adds it to
 * parent only on request.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_restuarant_product: a restaurant product row: image, name, prices, calories, promotion, cart badge and sold-out ribbon. Nothing is data bound.
 */
public class CellRestuarantProductBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView ivProduct;
    /**
     * Shown by callers over the image for products that cannot be ordered.
     */
    public final ElmerioTextView tvSoldOut;
    /**
     * Holds a count as text, so callers format the number and hide it when there is nothing to
     * show.
     */
    public final ElmerioTextView tvBadgeCount;
    public final ElmerioTextView tvName;
    public final ElmerioTextView tvPromotion;
    public final ElmerioTextWithIconView tvCalories;
    public final ElmerioTextView tvPrice;
    /**
     * The previous price is a separate view from tvPrice, so a discount shows both values side by
     * side.
     */
    public final ElmerioTextView tvPreviousPrice;
    /**
     * Marks the cell as selected and is toggled by callers alone.
     */
    public final ImageView ivSelected;

    public CellRestuarantProductBinding(View root) {
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.tvSoldOut = root.findViewById(R.id.tv_sold_out);
        this.tvBadgeCount = root.findViewById(R.id.tv_badge_count);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvPromotion = root.findViewById(R.id.tv_promotion);
        this.tvCalories = root.findViewById(R.id.tv_calories);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.tvPreviousPrice = root.findViewById(R.id.tv_previous_price);
        this.ivSelected = root.findViewById(R.id.iv_selected);
    }

    public static CellRestuarantProductBinding inflate(LayoutInflater inflater) {
        // Leaves the cell unattached with no parent, so its root layout parameters wait for the
        // adapter's parent.
        return inflate(inflater, null, false);
    }

    public static CellRestuarantProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the constructor gets this layout's views and not parent.
        View root = inflater.inflate(R.layout.cell_restuarant_product, parent, false);
        if (attachToParent) {
            // Attaching this way needs a non-null parent.
            parent.addView(root);
        }
        return new CellRestuarantProductBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is ever accepted.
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
