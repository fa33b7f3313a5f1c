/*
 * Holds no view fields: the constructor only hands the inflated root to the base class, so getRoot
 * is the one way in. Nothing is bound and nothing is ever pending.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_product_details_digital_cards, the product's digital cards
 * sheet: its root is the container (product_details_container) the details screen goes into.
 */
public class SheetFragmentProductDetailsDigitalCardsBinding extends ViewDataBinding {

    public SheetFragmentProductDetailsDigitalCardsBinding(View root) {
        // Null binding component and zero observable local fields.
        super((Object) null, root, 0);
    }

    public static SheetFragmentProductDetailsDigitalCardsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout root is handed on as inflated; with no lookups, attachToParent decides only
        // whether it joins parent.
        return new SheetFragmentProductDetailsDigitalCardsBinding(inflater.inflate(R.layout.sheet_fragment_product_details_digital_cards, parent, attachToParent));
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
