/*
 * Holds the views of the new-design product description section as final fields and leaves their
 * lookup to a subclass, which passes each view into the constructor. Only the installments list is
 * found here, by id, after the other fields are set. Variables and field changes are refused here.
 * The rebind hooks executeBindings, invalidateAll and hasPendingBindings stay abstract in
 * ViewDataBinding, so the subclass must supply them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;
import com.elmerio.views.SendCommentCell;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout section_product_description_new_design, the new-design description section with
 * its details and comments tabs; SectionProductDescriptionNewDesignBinding maps them and styles the
 * tab row.
 */
public abstract class SectionProductDescriptionNewDesignBase extends ViewDataBinding {
    public final ConstraintLayout availabilityContainer;
    public final ConstraintLayout commentsContainer;
    public final ConstraintLayout containerDetails;
    public final TabLayout tabLayout;
    public final AppCompatImageView ivArrow;
    public final View lineBreaker;
    public final ConstraintLayout optionsContainer;
    public final OptionsView optionsView;
    public final RecyclerView rvComments;
    public final RecyclerView rvSelectedOption;
    public final RecyclerView rvSlogs;
    public final RecyclerView rvTags;
    public final SendCommentCell sendCommentView;
    public final View shadowView;
    public final ElmerioTextView tvBranchName;
    public final ElmerioTextView tvBranchStatus;
    public final ElmerioTextView tvEditOptions;
    public final ElmerioTextView tvOptions;
    public final ElmerioTextView tvSectionTitle;
    public final ElmerioTextView tvShowAll;
    public final ElmerioTextView tvShowMore;
    public final ElmerioTextView tvViewBranch;
    public final WeightAndSizeTableView weightAndSizeTable;
    public final ElmerioWebView webView;
    public final ConstraintLayout webViewContainer;
    /** The installments list; it has no binding slot and is looked up by id. */
    public final RecyclerView rvInstallments;

    /**
     * Takes views the subclass has already resolved, in the same order as the fields. Swapping two
     * arguments of the same type, such as two RecyclerViews, still compiles and binds the wrong
     * view to a field. The local field count given to the parent is 0, since no observable is
     * tracked.
     */
    protected SectionProductDescriptionNewDesignBase(Object bindingComponent, View root,
            ConstraintLayout availabilityContainer, ConstraintLayout commentsContainer,
            ConstraintLayout containerDetails, TabLayout tabLayout, AppCompatImageView ivArrow,
            View lineBreaker, ConstraintLayout optionsContainer, OptionsView optionsView,
            RecyclerView rvComments, RecyclerView rvSelectedOption, RecyclerView rvSlogs,
            RecyclerView rvTags, SendCommentCell sendCommentView, View shadowView,
            ElmerioTextView tvBranchName, ElmerioTextView tvBranchStatus,
            ElmerioTextView tvEditOptions, ElmerioTextView tvOptions,
            ElmerioTextView tvSectionTitle, ElmerioTextView tvShowAll, ElmerioTextView tvShowMore,
            ElmerioTextView tvViewBranch, WeightAndSizeTableView weightAndSizeTable,
            ElmerioWebView webView, ConstraintLayout webViewContainer) {
        super(bindingComponent, root, 0);
        this.availabilityContainer = availabilityContainer;
        this.commentsContainer = commentsContainer;
        this.containerDetails = containerDetails;
        this.tabLayout = tabLayout;
        this.ivArrow = ivArrow;
        this.lineBreaker = lineBreaker;
        this.optionsContainer = optionsContainer;
        this.optionsView = optionsView;
        this.rvComments = rvComments;
        this.rvSelectedOption = rvSelectedOption;
        this.rvSlogs = rvSlogs;
        this.rvTags = rvTags;
        this.sendCommentView = sendCommentView;
        this.shadowView = shadowView;
        this.tvBranchName = tvBranchName;
        this.tvBranchStatus = tvBranchStatus;
        this.tvEditOptions = tvEditOptions;
        this.tvOptions = tvOptions;
        this.tvSectionTitle = tvSectionTitle;
        this.tvShowAll = tvShowAll;
        this.tvShowMore = tvShowMore;
        this.tvViewBranch = tvViewBranch;
        this.weightAndSizeTable = weightAndSizeTable;
        this.webView = webView;
        this.webViewContainer = webViewContainer;
        // Looked up in root's tree. If the layout lacks rv_installments, the field stays null and
        // callers must check before use.
        this.rvInstallments = root.findViewById(R.id.rv_installments);
    }

    /**
     * Always false: no observable field is registered, so there is nothing to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Refuses every variable id; data reaches these views only through the fields.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
