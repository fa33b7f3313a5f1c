/*
 * Declares the views of a product-rating row and holds the product and words it shows; each setter
 * stores its value and then calls invalidateAll. Two extra fields are derived in the constructor
 * rather than passed in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ProductRatingBinding extends ViewDataBinding {

    public final ElmerioEditText commentInput;
    public final ShapeableImageView productImage;
    public final SimpleRatingBar ratingBar;
    public final ElmerioTextView nameView;
    public final ElmerioTextView statusView;
    public final ElmerioTextView dateView;
    public final ElmerioTextView tvWriteOpinion;
    /** The opinion input (the comment input). */
    public final ElmerioEditText etYourOpinion;
    public OrderDetailsRating.RatingProductModel mRatingProduct;
    public LanguageWords mWords;

    public ProductRatingBinding(Object _bindingComponent, View _root, ElmerioEditText commentInput, ShapeableImageView productImage, SimpleRatingBar ratingBar, ElmerioTextView nameView, ElmerioTextView statusView, ElmerioTextView dateView) {
        super(_bindingComponent, _root, 0);
        this.commentInput = commentInput;
        this.productImage = productImage;
        this.ratingBar = ratingBar;
        this.nameView = nameView;
        this.statusView = statusView;
        this.dateView = dateView;
        // Looked up by id in the root instead of passed in; findViewById returns null if the
        // layout has no such id.
        this.tvWriteOpinion = _root.findViewById(R.id.tv_write_opinion);
        // Same object as commentInput, so both names refer to one input.
        this.etYourOpinion = commentInput;
    }

    /** The product to rate that the row shows. */
    public OrderDetailsRating.RatingProductModel getQuizItemVariable() {
        return mRatingProduct;
    }

    public void setQuizItemVariable(OrderDetailsRating.RatingProductModel ratingProduct) {
        this.mRatingProduct = ratingProduct;
        // The value is stored before invalidateAll, so any rebind that call starts sees the new
        // product.
        invalidateAll();
    }

    /** The words of the row's labels. */
    public LanguageWords getLangWords() {
        return mWords;
    }

    public void setLangWords(LanguageWords words) {
        this.mWords = words;
        // Same order as the product setter: store first, then invalidate.
        invalidateAll();
    }
}
