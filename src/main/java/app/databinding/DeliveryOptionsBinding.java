/*
 * Declares final view references for a delivery-choice layout and a public LanguageWords slot; a
 * concrete subclass passes in the views, and nothing in this class binds data to them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.features.menuTheme.branches.views.DeliveryTypeView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.pagerIndicator.PagerIndicator;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class DeliveryOptionsBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ElmerioButtonView confirmButton;
    public final ProgressBar progressBar;
    public final DeliveryTypeView deliveryOption;
    public final PagerIndicator pagerIndicator;
    public final MotionLayout motionLayout;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final DeliveryTypeView pickupOption;
    public final FrameLayout container;
    public final ElmerioTextView titleView;
    /**
     * Public and not final, unlike the view fields, so it can be replaced after construction;
     * nothing here reacts when it changes.
     */
    public LanguageWords mWords;

    static {
        DEFAULT_VALUE = 0;
    }

    public DeliveryOptionsBinding(Object _bindingComponent, View _root, ElmerioButtonView confirmButton, DeliveryTypeView deliveryOption, DeliveryTypeView pickupOption, MotionLayout motionLayout, FrameLayout container, PagerIndicator pagerIndicator, ProgressBar progressBar, RecyclerView firstList, RecyclerView secondList, ElmerioTextView titleView) {
        // The 0 tells ViewDataBinding that this layout observes no local fields, so no field
        // listeners are created.
        super(_bindingComponent, _root, 0);
        this.confirmButton = confirmButton;
        // Arguments pair with fields by name, so a subclass must pass deliveryOption before
        // pickupOption as the parameter list orders them, not as the fields are declared.
        this.pickupOption = pickupOption;
        this.deliveryOption = deliveryOption;
        this.motionLayout = motionLayout;
        this.container = container;
        this.pagerIndicator = pagerIndicator;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.titleView = titleView;
    }
}
