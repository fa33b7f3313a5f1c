package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout product_details: a product-details section with its title, a "more" link and
 * the related products list. Nothing is data bound.
 */
public class ProductDetailsBinding extends ViewDataBinding {
    public final ElmerioTextView titleView;
    public final ElmerioTextView moreText;
    public final RecyclerView relatedRecycler;

    public ProductDetailsBinding(View root) {
        super((Object) null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.moreText = root.findViewById(R.id.more_text);
        this.relatedRecycler = root.findViewById(R.id.related_recycler);
    }

    public static ProductDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ProductDetailsBinding(inflater.inflate(R.layout.product_details, parent, attachToParent));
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
