/*
 * Finds the fifteen views of an inflated section_product_description_default_design layout and
 * exposes them as final fields for the product details screen to fill. The binding holds no data:
 * no variable is accepted, no field is observed and the rebind hooks are empty, so the caller sets
 * every view directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.productDetails.views.WeightAndSizeTableView;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout section_product_description_default_design: the default-design description
 * section of the product details (description, options, installments, tags, branch availability and
 * the weight and size table). Nothing is data bound.
 */
public class SectionProductDescriptionDefaultDesignBinding extends ViewDataBinding {
    public final FrameLayout webViewContainer;
    public final ElmerioWebView webView;
    public final TextView tvShowMore;
    public final LinearLayout optionsContainer;
    public final TextView tvEditOptions;
    public final ImageView ivArrow;
    public final RecyclerView rvSelectedOption;
    public final OptionsView optionsView;
    public final RecyclerView rvInstallments;
    public final RecyclerView rvTags;
    public final LinearLayout availabilityContainer;
    public final TextView tvBranchName;
    public final TextView tvAvailability;
    public final TextView tvSelectBranch;
    public final WeightAndSizeTableView weightAndSizeTable;

    /**
     * Each lookup searches the whole tree under root. An id absent from the layout leaves its
     * field null rather than failing here, so callers must only use views the layout defines.
     */
    public SectionProductDescriptionDefaultDesignBinding(View root) {
        super((Object) null, root, 0);
        this.webViewContainer = root.findViewById(R.id.web_view_container);
        this.webView = root.findViewById(R.id.web_view);
        this.tvShowMore = root.findViewById(R.id.tv_show_more);
        this.optionsContainer = root.findViewById(R.id.options_container);
        this.tvEditOptions = root.findViewById(R.id.tv_edit_options);
        this.ivArrow = root.findViewById(R.id.iv_arrow);
        this.rvSelectedOption = root.findViewById(R.id.rv_selected_option);
        this.optionsView = root.findViewById(R.id.options_view);
        this.rvInstallments = root.findViewById(R.id.rv_installments);
        this.rvTags = root.findViewById(R.id.rv_tags);
        this.availabilityContainer = root.findViewById(R.id.availability_container);
        this.tvBranchName = root.findViewById(R.id.tv_branch_name);
        this.tvAvailability = root.findViewById(R.id.tv_availability);
        this.tvSelectBranch = root.findViewById(R.id.tv_select_branch);
        // The field name differs from its id, view_weight_and_size_table.
        this.weightAndSizeTable = root.findViewById(R.id.view_weight_and_size_table);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so the lookups then run over
     * the parent's whole tree.
     */
    public static SectionProductDescriptionDefaultDesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionProductDescriptionDefaultDesignBinding(inflater.inflate(R.layout.section_product_description_default_design, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always false: this binding has no variables, so a call from generic binding code changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty, so executePendingBindings has no effect on these views.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so the binding never reports work for the next frame.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
