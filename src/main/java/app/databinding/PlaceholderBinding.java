/*
 * Wraps an already inflated row without inflating anything: bind builds the binding on the given
 * view, and the constructor looks up only the payment method icon. The data binding hooks are
 * empty and never queue a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of a static row layout (such as cell_payment_methods): the root view and the payment
 * method icon where the layout has one. Nothing is data bound.
 */
public class PlaceholderBinding extends ViewDataBinding {

    /** The payment method icon of layout cell_payment_methods; null in the other rows. */
    public final ImageView ivPaymentMethods;

    public PlaceholderBinding(View root) {
        super((Object) null, root, 0);
        this.ivPaymentMethods = root.findViewById(R.id.iv_payment_methods);
    }

    /**
     * The view is used as it is, so the same binding type serves any static row layout passed in.
     */
    public static PlaceholderBinding bind(View view) {
        return new PlaceholderBinding(view);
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
