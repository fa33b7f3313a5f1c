/*
 * Wraps one inflated sheet layout and caches its thirteen child views by id at construction, so
 * the sheet's code reaches the refresh layout, both web views, the show-more parts, the list and
 * the weight-and-size table through fields. The two inflate overloads differ only in whether a
 * parent is given. The binding hooks do nothing, so every view change comes from the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout sheet_fragment_more_product_details: the more-product-details sheet: the description web views with their show-more controls, installments and refresh. Nothing is data bound.
 */
public class CommentCellHolder extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvShowMore;
    public final FrameLayout webViewContainer;
    public final ElmerioWebView webViewProductDetails;
    public final ElmerioWebView webView;
    public final View showMoreView;
    public final View lineBreaker;
    public final View shadowView;
    public final RecyclerView rvSlogs;
    public final View contentContainer;
    public final View middleContainer;
    public final View outerContainer;
    public final com.elmerio.features.store.productDetails.views.WeightAndSizeTableView viewWeightAndSizeTable;

    public CommentCellHolder(View root) {
        // findViewById returns null for an id missing from the inflated tree, so any field below
        // is null when the layout holds no view with that id.
        super((Object) null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.tvShowMore = root.findViewById(R.id.tv_show_more);
        this.webViewContainer = root.findViewById(R.id.web_view_container);
        this.webViewProductDetails = root.findViewById(R.id.web_view_product_details);
        this.webView = root.findViewById(R.id.web_view);
        this.showMoreView = root.findViewById(R.id.show_more_view);
        this.lineBreaker = root.findViewById(R.id.line_breaker);
        this.shadowView = root.findViewById(R.id.shadow_view);
        this.rvSlogs = root.findViewById(R.id.rv_slogs);
        this.contentContainer = root.findViewById(R.id.content_container);
        this.middleContainer = root.findViewById(R.id.middle_container);
        this.outerContainer = root.findViewById(R.id.outer_container);
        this.viewWeightAndSizeTable = root.findViewById(R.id.view_weight_and_size_table);
    }

    public static CommentCellHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate returns parent rather than the new
        // layout, so the lookups then search the whole parent and the binding's root is parent.
        return new CommentCellHolder(inflater.inflate(R.layout.sheet_fragment_more_product_details, parent, attachToParent));
    }

    public static CommentCellHolder inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams; the view
        // gets them only when a container later adds it.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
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
