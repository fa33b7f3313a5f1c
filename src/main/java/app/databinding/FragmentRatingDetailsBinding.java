/*
 * Finds the views of the rating flow. The root view is itself the pull-to-refresh layout, and the
 * store and shipping steps are two inclusions of one step layout. Each step is wrapped in a
 * RatingStepLayout that searches only inside its own subtree, so the repeated ids of the two steps
 * resolve to separate views. lang and ratingDetails are stored for callers, and no binding pass
 * reads them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.ratingDetails.subControllers.StepperView;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.OrderDetailsRating;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

/**
 * Binding of layout fragment_rating_details: the stepper, the store and shipping rating steps, the
 * products list, the thank-you page and the send button, with the language words and the order's
 * rating details as variables.
 */
public class FragmentRatingDetailsBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final MotionLayout motionLayout;
    public final StepperView stepperView;
    public final ElmerioTextView tvTitle;
    public final ElmerioTextView tvStepNumber;
    public final RatingStepLayout storeLayout;
    public final RatingStepLayout shippingLayout;
    public final RecyclerView shippingList;
    public final ElmerioWebView tvThanks;
    public final FrameLayout sendButton;
    public final ImageView ivSend;

    private LanguageWords lang;
    private OrderDetailsRating ratingDetails;

    public FragmentRatingDetailsBinding(View root) {
        super((Object) null, root, 0);
        // The cast requires the layout's root to be a SwipeRefreshLayout; any other root type
        // throws ClassCastException while the binding is built.
        this.swipeRefresh = (SwipeRefreshLayout) root;
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.stepperView = root.findViewById(R.id.stepper_view);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvStepNumber = root.findViewById(R.id.tv_step_number);
        // Searching inside each step root keeps the store step's tv_content, rating_bar and
        // et_opinion apart from the shipping step's. A search from the fragment root would return
        // the first match for both. Both step ids must exist, or the nested lookups run on null.
        this.storeLayout = new RatingStepLayout(root.findViewById(R.id.store_layout));
        this.shippingLayout = new RatingStepLayout(root.findViewById(R.id.shipping_layout));
        this.shippingList = root.findViewById(R.id.shipping_list);
        this.tvThanks = root.findViewById(R.id.tv_thanks);
        this.sendButton = root.findViewById(R.id.send_button);
        this.ivSend = root.findViewById(R.id.iv_send);
    }

    public static FragmentRatingDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentRatingDetailsBinding(inflater.inflate(R.layout.fragment_rating_details, parent, attachToParent));
    }

    /** One rating step (layout view_rating_step): its text, stars and opinion. */
    public static final class RatingStepLayout {
        public final View root;
        public final ElmerioTextView tvContent;
        public final SimpleRatingBar ratingBar;
        public final EditText etOpinion;
        public final ElmerioTextView tvWriteOpinion;

        /**
         * Package-private, so only bindings in this package build step holders. The fields are
         * found once and never change.
         */
        RatingStepLayout(View root) {
            this.root = root;
            this.tvContent = root.findViewById(R.id.tv_content);
            this.ratingBar = root.findViewById(R.id.rating_bar);
            this.etOpinion = root.findViewById(R.id.et_opinion);
            this.tvWriteOpinion = root.findViewById(R.id.tv_write_opinion);
        }
    }

    public LanguageWords getLang() {
        return lang;
    }

    public void setLang(LanguageWords lang) {
        this.lang = lang;
    }

    public OrderDetailsRating getRatingDetails() {
        return ratingDetails;
    }

    public void setRatingDetails(OrderDetailsRating ratingDetails) {
        // Only stored: the stepper, title and steps are not updated here, so the screen must read
        // the details and fill the views.
        this.ratingDetails = ratingDetails;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so lang and ratingDetails are reached only through their
        // setters.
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
