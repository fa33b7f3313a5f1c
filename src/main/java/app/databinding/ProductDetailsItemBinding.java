/*
 * Wraps one product-details row. Its constructor resolves every view by id, and callers set the
 * labels, load the web view and toggle the show-more parts themselves. The two inflate methods
 * differ only in whether a parent supplies layout parameters and an attach target. The
 * data-binding overrides do nothing, because the layout declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.ElmerioWebView;

/**
 * Binding of layout product_details_item: a product-details row: labels, the description web view with its show-more controls, and the options. Nothing is data bound.
 */
public class ProductDetailsItemBinding extends ViewDataBinding {
    public final View viewPrimaryBackground;
    public final TextView tvProductDetails;
    public final TextView tvReadMore;
    public final TextView tvItemOptions;
    public final TextView tvQuickEdit;
    public final ElmerioWebView webView;
    public final View showMoreView;
    public final View lineBreaker;
    public final View shadowView;
    public final OptionsView productOptions;

    public ProductDetailsItemBinding(View root) {
        // Zero local fields and no binding component: the row has nothing to observe.
        super((Object) null, root, 0);
        // A missing id leaves its field null, because findViewById returns null when no view in
        // the tree has that id.
        this.viewPrimaryBackground = root.findViewById(R.id.view_primary_background);
        this.tvProductDetails = root.findViewById(R.id.tv_product_details);
        this.tvReadMore = root.findViewById(R.id.tv_read_more);
        this.tvItemOptions = root.findViewById(R.id.tv_item_options);
        this.tvQuickEdit = root.findViewById(R.id.tv_quick_edit);
        this.webView = root.findViewById(R.id.web_view);
        this.showMoreView = root.findViewById(R.id.show_more_view);
        this.lineBreaker = root.findViewById(R.id.line_breaker);
        this.shadowView = root.findViewById(R.id.shadow_view);
        this.productOptions = root.findViewById(R.id.product_options);
    }

    public static ProductDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater returns the parent, so the binding then wraps the
        // parent instead of the row itself.
        return new ProductDetailsItemBinding(inflater.inflate(R.layout.product_details_item, parent, attachToParent));
    }

    public static ProductDetailsItemBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent drops the root's layout_ attributes, so the row starts with
        // default LayoutParams until it is added to a container.
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused.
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
        // Always false: with no bound expressions, there is never work pending.
        return false;
    }
}
