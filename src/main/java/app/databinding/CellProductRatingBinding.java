/*
 * Binds one product row of the order-rating screen. The product's name and thumbnail are pushed
 * from the superclass's rating-product value into its name and image views, and the comment box,
 * stars and status views are left to callers. A dirty flag guarded by the binding's own lock
 * records pending work: invalidateAll sets it and schedules a rebind, and executeBindings clears
 * it before reading the current product.
 */
package app.databinding;

import android.view.View;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.models.Product;

import extensions.ViewExtensionsKt;

/**
 * Binding of layout cell_product_rating: a product of the order to rate, its picture and name
 * bound from the row's product, with its stars and opinion input.
 */
public class CellProductRatingBinding extends ProductRatingBinding {

    /** Whether the row's product changed since it was last bound. */
    private boolean dirty = true;

    public CellProductRatingBinding(View root) {
        // The comment, image, stars, name and status views are passed in the superclass's order,
        // and the last argument is null.
        super(null, root, root.findViewById(R.id.et_comment), root.findViewById(R.id.iv_product),
                root.findViewById(R.id.rating_bar), root.findViewById(R.id.tv_name), root.findViewById(R.id.tv_status), null);
        // Clears any tag already on the root before the binding's own tag is set.
        root.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Starts the first bind, so the row shows its product once bindings run.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so an invalidateAll arriving mid-bind sets it again and its
            // change is bound next time.
            dirty = false;
        }
        OrderDetailsRating.RatingProductModel ratingProduct = mRatingProduct;
        // A null rating product or product leaves the name empty and passes null to loadImage.
        Product product = ratingProduct != null ? ratingProduct.getProduct() : null;
        nameView.setText(product != null ? product.getName() : null);
        ViewExtensionsKt.loadImage(productImage, product != null ? product.getThumbnail() : null, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        // Asks the framework to run executeBindings later, not synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that writes it.
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
