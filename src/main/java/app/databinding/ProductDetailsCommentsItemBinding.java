/*
 * Finds each view of the comments and description row once, in the constructor, and exposes it as
 * a public final field. Callers create the row through one of the two inflate methods and then
 * fill the views directly. The binding has no variables and no observed fields, so every
 * data-binding hook is a no-op and a pending-binding pass never changes a view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout product_details_comments_item: the product-details row of comments, description and options. Nothing is data bound.
 */
public class ProductDetailsCommentsItemBinding extends ViewDataBinding {
    public final TextView tvShowMore;
    public final TextView tvItemOptions;
    public final TextView tvQuickEdit;
    public final FrameLayout webViewContainer;
    public final ElmerioWebView webView;
    public final View showMoreView;
    public final View lineBreaker;
    public final View shadowView;
    public final RecyclerView rvComments;
    public final TextView tvDisplayAll;
    public final OptionsView productOptions;
    public final com.elmerio.views.SendCommentCell sendCommentCell;
    public final TextView tvSectionTitle;

    public ProductDetailsCommentsItemBinding(View root) {
        // No binding component and zero local fields, so nothing here is watched for changes.
        super((Object) null, root, 0);
        // findViewById returns null for an id the inflated tree lacks, so any of these fields may
        // be null.
        this.tvShowMore = root.findViewById(R.id.tv_show_more);
        this.tvItemOptions = root.findViewById(R.id.tv_item_options);
        this.tvQuickEdit = root.findViewById(R.id.tv_quick_edit);
        this.webViewContainer = root.findViewById(R.id.web_view_container);
        this.webView = root.findViewById(R.id.web_view);
        this.showMoreView = root.findViewById(R.id.show_more_view);
        this.lineBreaker = root.findViewById(R.id.line_breaker);
        this.shadowView = root.findViewById(R.id.shadow_view);
        this.rvComments = root.findViewById(R.id.rv_comments);
        this.tvDisplayAll = root.findViewById(R.id.tv_display_all);
        this.productOptions = root.findViewById(R.id.product_options);
        this.sendCommentCell = root.findViewById(R.id.send_comment_cell);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
    }

    public static ProductDetailsCommentsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so the lookups search
        // the parent's whole tree and the binding's root is the parent.
        return new ProductDetailsCommentsItemBinding(inflater.inflate(R.layout.product_details_comments_item, parent, attachToParent));
    }

    public static ProductDetailsCommentsItemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the layout_ attributes on the layout's root produce no
        // LayoutParams; the view takes default params from the container it is later added to.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so generic setVariable calls report the value as unhandled.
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
