/*
 * Holds the offer header view, the root ConstraintLayout and the tags title view of an inflated
 * offer header layout; it declares no variables, and its localFieldCount of 0 means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.offerComponents.OfferHeaderView;
import com.elmerio.views.offerComponents.TagsOfferTitle;

public abstract class OfferHeaderBinding extends ViewDataBinding {

    public final OfferHeaderView headerView;

    public final ConstraintLayout rootLayout;

    public final TagsOfferTitle tagsView;

    public static final int layoutVariant = 0;

    public OfferHeaderBinding(Object obj, View view, OfferHeaderView offerHeaderView, ConstraintLayout constraintLayout, TagsOfferTitle tagsOfferTitle) {
        super(obj, view, 0);
        this.headerView = offerHeaderView;
        this.rootLayout = constraintLayout;
        this.tagsView = tagsOfferTitle;
    }
}
