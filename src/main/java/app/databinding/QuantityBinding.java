/*
 * Wraps the quantity layout. It holds the counter field and the increase button, found by id in
 * the constructor. inflate always returns a binding over the layout's own root, even when it
 * attaches that root to a parent, and bind wraps a tree that already exists. No data-binding work
 * happens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioCounterEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_quantity: the quantity field and the increase button of QuantityItemView.
 * Nothing is data bound.
 */
public class QuantityBinding extends ViewDataBinding {
    public final ElmerioCounterEditText counterInput;
    public final ElmerioTextView btnIncrease;

    public QuantityBinding(View root) {
        super((Object) null, root, 0);
        this.counterInput = root.findViewById(R.id.counter_input);
        this.btnIncrease = root.findViewById(R.id.btn_increase);
    }

    public static QuantityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached but with the parent, so the root's layout_ attributes
        // still become LayoutParams for that parent.
        View root = inflater.inflate(R.layout.view_quantity, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the inflated view, where inflate(..., true) would
            // have returned the parent; with attachToParent true, parent must not be null.
            parent.addView(root);
        }
        return new QuantityBinding(root);
    }

    /** Binds an already inflated view_quantity layout. */
    public static QuantityBinding bind(View root) {
        // No inflation or attaching happens here; root must contain views with both ids, or the
        // fields are null.
        return new QuantityBinding(root);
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
