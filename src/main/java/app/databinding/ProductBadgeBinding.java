/*
 * Wraps an already inflated product badge: bind builds the binding on the given root, which serves
 * as the frame, and the promotion label and corner ribbon are found once by id inside it. The data
 * binding hooks are empty, so no value is ever bound or rebound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.CornerRibbonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout product_badge, included by the product details image headers: the promotion
 * title label and the corner ribbon, in a frame. Nothing is data bound.
 */
public class ProductBadgeBinding extends ViewDataBinding {
    public final FrameLayout rootView;
    public final ElmerioTextView tvPromotionTitle;
    public final CornerRibbonView cornerRibbonView;

    public ProductBadgeBinding(View root) {
        super((Object) null, root, 0);
        // The badge root must be a FrameLayout; any other type throws ClassCastException before
        // the binding is created.
        this.rootView = (FrameLayout) root;
        this.tvPromotionTitle = root.findViewById(R.id.tv_promotion_title);
        this.cornerRibbonView = root.findViewById(R.id.corner_ribbon_view);
    }

    public static ProductBadgeBinding bind(View root) {
        return new ProductBadgeBinding(root);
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
