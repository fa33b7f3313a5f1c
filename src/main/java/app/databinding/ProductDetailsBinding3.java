/*
 * Looks up every view of the product details header once, in the constructor, and keeps each one
 * in a public final field for the screen's code to fill. The badge sub-layout gets its own nested
 * ProductBadgeBinding, so its views are reached through badgeBinding. The binding has no variables
 * and no observed fields, so each data-binding hook below is a no-op and all content is set on the
 * views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.like.LikeButton;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout product_details_info: the product details header of the default design, with
 * the image pager, the favourite button and the promotion badge, then the page indicator,
 * subtitle, name, prices, total, brand, share, calories, tax, remaining, rating and sold counts.
 * Nothing is data bound.
 */
public class ProductDetailsBinding3 extends ViewDataBinding {
    public final RecyclerView imagesRecyclerView;
    public final LikeButton likeButton;
    public final PagerIndicator pagerIndicator;
    public final ElmerioTextView promotionSubTitle;
    public final ElmerioTextView productName;
    public final ElmerioTextView priceText;
    public final ElmerioTextView previousPriceText;
    public final ElmerioTextView tvTotal;
    public final ImageView brandLogo;
    public final ElmerioIcons btnShare;
    public final ElmerioTextView caloriesView;
    public final ElmerioTextView taxText;
    public final ElmerioTextView remainingQuantity;
    public final RatingBar ratingBar;
    public final ElmerioTextView ratingText;
    public final View ratingLineView;
    public final ElmerioTextView soldQuantity;
    public final ProductBadgeBinding badgeBinding;

    public ProductDetailsBinding3(View root) {
        // A null binding component and zero local fields: the data-binding machinery has nothing
        // to observe for this layout.
        super((Object) null, root, 0);
        // Each lookup returns null when the root's tree holds no view with that id, so any of
        // these fields can be null.
        this.imagesRecyclerView = root.findViewById(R.id.images_recycler_view);
        this.likeButton = root.findViewById(R.id.like_button);
        this.pagerIndicator = root.findViewById(R.id.pager_indicator);
        this.promotionSubTitle = root.findViewById(R.id.promotion_sub_title);
        this.productName = root.findViewById(R.id.product_name);
        this.priceText = root.findViewById(R.id.price_text);
        this.previousPriceText = root.findViewById(R.id.previous_price_text);
        this.tvTotal = root.findViewById(R.id.tv_total);
        this.brandLogo = root.findViewById(R.id.brand_logo);
        this.btnShare = root.findViewById(R.id.btn_share);
        this.caloriesView = root.findViewById(R.id.calories_view);
        this.taxText = root.findViewById(R.id.tax_text);
        this.remainingQuantity = root.findViewById(R.id.remaining_quantity);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.ratingText = root.findViewById(R.id.rating_text);
        this.ratingLineView = root.findViewById(R.id.rating_line_view);
        this.soldQuantity = root.findViewById(R.id.sold_quantity);
        // The badge container is found here and handed to ProductBadgeBinding.bind, so the badge's
        // views belong to that nested binding and get no fields of their own.
        this.badgeBinding = ProductBadgeBinding.bind(root.findViewById(R.id.badge_layout));
    }

    public static ProductDetailsBinding3 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent instead of the inflated
        // view, so the binding's root and its lookups then cover the parent's whole tree.
        return new ProductDetailsBinding3(inflater.inflate(R.layout.product_details_info, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells any caller of setVariable that no variable id is accepted.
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
