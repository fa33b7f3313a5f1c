/*
 * Gathers every view of one ordered product row so an adapter can fill them: image and name, the
 * reservation, options, code and attachment sections, and quantity, price and total price. Two
 * nested RecyclerViews list the options and the attachments. Inflation returns the row's own root,
 * which is added to parent by hand only when asked. The binding holds no data and never rebinds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_product_order: one product of an order with its image, options,
 * reservations, codes, attachments, quantity and prices. Nothing is data bound.
 */
public class CellProductOrderBinding extends ViewDataBinding {
    public final ImageView ivProduct;
    public final TextView productName;
    /**
     * Title and value come in pairs for each optional section, so hiding a section means hiding
     * both views of the pair.
     */
    public final TextView tvReservationTitle;
    public final TextView tvReservation;
    public final TextView tvProductOptionTitle;
    /**
     * Lists the chosen options and needs its own adapter and layout manager from the caller.
     */
    public final RecyclerView rvOptions;
    public final TextView tvCodeTitle;
    /**
     * The code uses a text-with-icon widget, so it is shown next to an icon.
     */
    public final ElmerioTextWithIconView tvCode;
    public final TextView tvAttachment;
    /**
     * A second nested list, for the product's attachments.
     */
    public final RecyclerView rvAttachment;
    /**
     * Despite the title names, the quantity, price and total are the only views showing those
     * figures, so callers set them directly.
     */
    public final TextView quantityTitle;
    public final TextView priceTitle;
    public final TextView totalPriceTitle;

    public CellProductOrderBinding(View root) {
        super((Object) null, root, 0);
        this.ivProduct = root.findViewById(R.id.iv_product);
        this.productName = root.findViewById(R.id.product_name);
        this.tvReservationTitle = root.findViewById(R.id.tv_reservation_title);
        this.tvReservation = root.findViewById(R.id.tv_reservation);
        this.tvProductOptionTitle = root.findViewById(R.id.tv_product_option_title);
        this.rvOptions = root.findViewById(R.id.rv_options);
        this.tvCodeTitle = root.findViewById(R.id.tv_code_title);
        this.tvCode = root.findViewById(R.id.tv_code);
        this.tvAttachment = root.findViewById(R.id.tv_attachment);
        this.rvAttachment = root.findViewById(R.id.rv_attachment);
        this.quantityTitle = root.findViewById(R.id.quantity_title);
        this.priceTitle = root.findViewById(R.id.price_title);
        this.totalPriceTitle = root.findViewById(R.id.total_price_title);
    }

    public static CellProductOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation means the constructor always receives the row root, never parent.
        View root = inflater.inflate(R.layout.cell_product_order, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return new CellProductOrderBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Declines all variables.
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
