/*
 * Inflates the product details layout and keeps direct references to both its section part (title,
 * more link, related list) and its product info block, each found once by id from the inflated
 * root. Filling prices, counts and the image, and wiring share, details and quantity, are left to
 * the holder. The data binding hooks are empty, so the binding accepts no variables, queues no
 * rebind and always reports no pending work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout product_details: a product-details section with its title, a "more" link and
 * the related products list, and the product info block (image, name, prices, share, tax,
 * remaining and sold counts, details link, quantity picker). Nothing is data bound.
 */
public class ProductDetailsBinding extends ViewDataBinding {
    public final ElmerioTextView titleView;
    public final ElmerioTextView moreText;
    public final RecyclerView relatedRecycler;
    public final ShapeableImageView productImage;
    public final ElmerioTextView tvName;
    public final ElmerioTextView tvPrice;
    public final ElmerioTextView tvPreviousPrice;
    public final ElmerioTextView tvTotal;
    public final ElmerioTextView tvTax;
    public final ElmerioTextView tvRemaining;
    public final ElmerioTextView tvSold;
    public final ElmerioTextView tvDetails;
    public final ElmerioIcons btnShare;
    public final QuantityItemView quantityView;

    public ProductDetailsBinding(View root) {
        super((Object) null, root, 0);
        // Every lookup runs on the same root, so a view the inflated layout lacks leaves its field
        // null here rather than failing.
        this.titleView = root.findViewById(R.id.title_view);
        this.moreText = root.findViewById(R.id.more_text);
        this.relatedRecycler = root.findViewById(R.id.related_recycler);
        this.productImage = root.findViewById(R.id.product_image);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.tvPreviousPrice = root.findViewById(R.id.tv_previous_price);
        this.tvTotal = root.findViewById(R.id.tv_total);
        this.tvTax = root.findViewById(R.id.tv_tax);
        this.tvRemaining = root.findViewById(R.id.tv_remaining);
        this.tvSold = root.findViewById(R.id.tv_sold);
        this.tvDetails = root.findViewById(R.id.tv_details);
        this.btnShare = root.findViewById(R.id.btn_share);
        this.quantityView = root.findViewById(R.id.quantity_view);
    }

    public static ProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the returned root is the new layout and the lookups stay
        // inside it; with true, LayoutInflater returns parent instead, and the lookups search all
        // of parent.
        return new ProductDetailsBinding(inflater.inflate(R.layout.product_details, parent, attachToParent));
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
