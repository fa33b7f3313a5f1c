/*
 * Declares view references for a loyalty card plus public slots for a LoyaltyProgram and
 * LanguageWords; a concrete subclass supplies the views, and this class binds nothing itself.
 */
package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LoyaltyCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ElmerioTextView titleView;
    public final CardView cardView;
    public final ConstraintLayout container;
    public final ShapeableImageView imageView;
    public final ElmerioAutoTextSizeView valueView;
    public final ElmerioAutoTextSizeView captionView;
    public final ElmerioTextView badgeView;
    /**
     * Plain public fields with no setter here, so assigning them triggers no rebind from this
     * class.
     */
    public LoyaltyProgram mLoyaltyProgram;
    public LanguageWords mWords;

    static {
        DEFAULT_VALUE = 0;
    }

    public LoyaltyCardBinding(Object _bindingComponent, View _root, ElmerioTextView titleView, CardView cardView, ShapeableImageView imageView, ConstraintLayout container, ElmerioAutoTextSizeView valueView, ElmerioAutoTextSizeView captionView, ElmerioTextView badgeView) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.cardView = cardView;
        // The parameters place imageView before container, unlike the field order, so a subclass
        // must follow the parameter list.
        this.imageView = imageView;
        this.container = container;
        this.valueView = valueView;
        this.captionView = captionView;
        this.badgeView = badgeView;
    }
}
