/*
 * Declares the views of a prize row and stores the prize item it shows; a concrete subclass
 * supplies the views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

public abstract class PrizeItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView subtitleView;
    public final ElmerioTextWithIconView titleWithIcon;
    public final ElmerioTextWithIconView badgeWithIcon;
    public final ElmerioTextView pointsView;
    public final ElmerioTextView priceView;
    public LoyaltyProgram.PrizeItem mPrizeItem;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Fields are assigned by name, not position: rootLayout is the third argument but the second
     * field declared.
     */
    public PrizeItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView imageView, ElmerioTextWithIconView titleWithIcon, ElmerioTextView subtitleView, ElmerioTextWithIconView badgeWithIcon,  ElmerioTextView pointsView, ElmerioTextView priceView) {
        // The 0 means no observable local fields are tracked.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleWithIcon = titleWithIcon;
        this.subtitleView = subtitleView;
        this.badgeWithIcon = badgeWithIcon;
        this.pointsView = pointsView;
        this.priceView = priceView;
    }

    public LoyaltyProgram.PrizeItem getPrizeItem() {
        return mPrizeItem;
    }

    /**
     * Only stores the item; no rebind is requested, so the views change only if other code reads
     * this field and updates them.
     */
    public void setPrizeItem(LoyaltyProgram.PrizeItem prizeItem) {
        this.mPrizeItem = prizeItem;
    }
}
