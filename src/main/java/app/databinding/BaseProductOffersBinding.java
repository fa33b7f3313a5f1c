/*
 * Holds a product's list of offers. inflate always returns ProductOffersBinding, and callers reach
 * the list through product_offers_Rv.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Generated-style base of {@link ProductOffersBinding} (layout product_offers): the list of
 * offers. Nothing is data bound.
 */
public abstract class BaseProductOffersBinding extends ViewDataBinding {
    public final RecyclerView product_offers_Rv;

    protected BaseProductOffersBinding(Object bindingComponent, View root, RecyclerView productOffersRv) {
        super(bindingComponent, root, 0);
        this.product_offers_Rv = productOffersRv;
    }

    public static BaseProductOffersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the root is the layout root rather than the parent, then
        // added by hand; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.product_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ProductOffersBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
