/*
 * Finds the cart item count text view once by id and exposes it. Every binding hook is a no-op, so
 * the caller writes the count text directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_item_count: the cart item count line of the cart list. Nothing is data bound.
 */
public class SectionItemCountBinding extends ViewDataBinding {
    public final TextView tvCartItemCount;

    public SectionItemCountBinding(View root) {
        super((Object) null, root, 0);
        // If tv_cart_item_count is missing, this field is null and any caller that dereferences it
        // throws.
        this.tvCartItemCount = root.findViewById(R.id.tv_cart_item_count);
    }

    public static SectionItemCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionItemCountBinding(inflater.inflate(R.layout.section_item_count, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since this binding has no variables.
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
        // Always false, as no binding work is ever pending.
        return false;
    }
}
