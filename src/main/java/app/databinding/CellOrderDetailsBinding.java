/*
 * Binds one shipment block of an order: the courier logo and name, branch, shipping number,
 * tracking row, and a nested list of that shipment's products. The root itself is kept as main,
 * and the inner views are found by id. Callers fill the text views and give productRv its own
 * adapter and layout manager, because the binding sets no data.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_order_details: one shipment of an order, with its courier, branch,
 * shipping number and tracking row, and the list of its products. Nothing is data bound.
 */
public class CellOrderDetailsBinding extends ViewDataBinding {
    /**
     * Is the root view itself, not a child looked up by id.
     */
    public final LinearLayout main;
    public final LinearLayout layoutShipment;
    public final ImageView ivCarrierLogo;
    public final TextView companyName;
    public final TextView branch;
    public final TextView shippingNumber;
    public final ElmerioTextWithIconView trackingLocation;
    public final LinearLayout productCard;
    /**
     * A nested RecyclerView, so each shipment renders its product list in its own scrolling list.
     */
    public final RecyclerView productRv;

    public CellOrderDetailsBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the view handed in to be a LinearLayout, or a ClassCastException is
        // thrown.
        this.main = (LinearLayout) root;
        this.layoutShipment = root.findViewById(R.id.layout_shipment);
        this.ivCarrierLogo = root.findViewById(R.id.iv_carrier_logo);
        this.companyName = root.findViewById(R.id.company_name);
        this.branch = root.findViewById(R.id.branch);
        this.shippingNumber = root.findViewById(R.id.shipping_number);
        this.trackingLocation = root.findViewById(R.id.tracking_location);
        this.productCard = root.findViewById(R.id.product_card);
        this.productRv = root.findViewById(R.id.product_rv);
    }

    /** Inflates the layout (added to {@code parent} when {@code attachToParent}) and binds its root, as the generated binding does. */
    public static CellOrderDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached is what makes the cast on main hold, since attaching here would
        // return parent.
        View root = inflater.inflate(R.layout.cell_order_details, parent, false);
        // Attaching needs a non-null parent when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new CellOrderDetailsBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected.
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
