/*
 * Resolves the new-design product header's views by id once, in the constructor, and exposes them
 * as public final fields. It works like ProductDetailsBinding3 but adds a thumbnails list and a
 * quantity picker, and it names its fields differently. The badge's views are reached through a
 * nested ProductBadgeBinding. Nothing is observed or bound, so the screen's code sets every value
 * on the views directly, and the data-binding hooks are no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import androidx.recyclerview.widget.RecyclerView;
import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.like.LikeButton;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout product_images: the product details header of the new design, with the image
 * pager, its thumbnails, the favourite button and the promotion badge, then the name, prices,
 * total, brand, share, calories, tax, remaining, rating and sold counts and the quantity picker.
 * Nothing is data bound.
 */
public class ProductImagesBinding extends ViewDataBinding {
    public final RecyclerView imagesRecycler;
    public final LikeButton btnFavorite;
    public final RecyclerView thumbnailsRecycler;
    public final ElmerioTextView tvSubTitle;
    public final ElmerioTextView tvName;
    public final ElmerioTextView tvPrice;
    public final ElmerioTextView tvPreviousPrice;
    public final ElmerioTextView tvTotal;
    public final ImageView brandLogo;
    public final ElmerioIcons btnShare;
    public final ElmerioTextView tvCalories;
    public final ElmerioTextView tvTaxIncluded;
    public final ElmerioTextView tvRemainingQuantity;
    public final RatingBar ratingBar;
    public final ElmerioTextView tvRating;
    public final ElmerioTextView tvRatingCount;
    public final ElmerioTextView tvSoldQuantity;
    public final QuantityItemView quantityView;
    public final ProductBadgeBinding badgeBinding;

    public ProductImagesBinding(View root) {
        // A null binding component and no local fields: this layout carries no data-binding
        // expressions.
        super((Object) null, root, 0);
        // A view whose id is absent from the inflated tree leaves its field null, since
        // findViewById returns null.
        this.imagesRecycler = root.findViewById(R.id.images_recycler);
        this.btnFavorite = root.findViewById(R.id.btn_favorite);
        this.thumbnailsRecycler = root.findViewById(R.id.thumbnails_recycler);
        this.tvSubTitle = root.findViewById(R.id.tv_sub_title);
        this.tvName = root.findViewById(R.id.tv_name);
        this.tvPrice = root.findViewById(R.id.tv_price);
        this.tvPreviousPrice = root.findViewById(R.id.tv_previous_price);
        this.tvTotal = root.findViewById(R.id.tv_total);
        this.brandLogo = root.findViewById(R.id.brand_logo);
        this.btnShare = root.findViewById(R.id.btn_share);
        this.tvCalories = root.findViewById(R.id.tv_calories);
        this.tvTaxIncluded = root.findViewById(R.id.tv_tax_included);
        this.tvRemainingQuantity = root.findViewById(R.id.tv_remaining_quantity);
        this.ratingBar = root.findViewById(R.id.rating_bar);
        this.tvRating = root.findViewById(R.id.tv_rating);
        this.tvRatingCount = root.findViewById(R.id.tv_rating_count);
        this.tvSoldQuantity = root.findViewById(R.id.tv_sold_quantity);
        // A QuantityItemView widget; its own inner views are not exposed by this binding.
        this.quantityView = root.findViewById(R.id.quantity_view);
        // The badge container is looked up and handed to ProductBadgeBinding.bind, so badge views
        // are reached only through badgeBinding.
        this.badgeBinding = ProductBadgeBinding.bind(root.findViewById(R.id.badge_layout));
    }

    public static ProductImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater hands back the parent, so the binding's root
        // and every lookup then span the parent's tree.
        return new ProductImagesBinding(inflater.inflate(R.layout.product_images, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so every id is rejected.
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
