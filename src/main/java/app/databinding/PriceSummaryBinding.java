/*
 * Holds the views of a price summary: a LinearLayoutCompat container, a root ConstraintLayout and
 * eight text views. It declares no variables and passes a localFieldCount of 0, so no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class PriceSummaryBinding extends ViewDataBinding {

    public final LinearLayoutCompat summaryContainer;

    public final ConstraintLayout rootLayout;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView totalView;

    public final ElmerioTextView discountView;

    public final ElmerioTextView taxView;

    public final ElmerioTextView shippingView;

    public final ElmerioTextView deliveryView;

    public final ElmerioTextView grandTotalView;

    public static final int layoutVariant = 0;

    /**
     * The eight text views fill title, subtitle, total, discount, tax, shipping, delivery and
     * grand total in argument order, so swapping two arguments would show a value in the wrong
     * view.
     */
    public PriceSummaryBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, ElmerioTextView textView, ElmerioTextView textView2, ElmerioTextView textView3, ElmerioTextView textView4, ElmerioTextView textView5, ElmerioTextView textView6, ElmerioTextView textView7, ElmerioTextView textView8) {
        super(obj, view, 0);
        this.summaryContainer = linearLayoutCompat;
        this.rootLayout = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.totalView = textView3;
        this.discountView = textView4;
        this.taxView = textView5;
        this.shippingView = textView6;
        this.deliveryView = textView7;
        this.grandTotalView = textView8;
    }
}
