/*
 * The constructor finds the message and cancel texts by id. With no variables, an empty
 * executeBindings and nothing ever pending, the caller writes both texts itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_payment_disable, the sheet preview builds show in place of
 * payment: the message and the cancel link.
 */
public class SheetFragmentPaymentDisableBinding extends ViewDataBinding {
    public final TextView tvMessage;
    public final TextView tvCancel;

    public SheetFragmentPaymentDisableBinding(View root) {
        // Null binding component and zero observable local fields, so onFieldChange and
        // setVariable have nothing to handle.
        super((Object) null, root, 0);
        this.tvMessage = root.findViewById(R.id.tv_message);
        this.tvCancel = root.findViewById(R.id.tv_cancel);
    }

    public static SheetFragmentPaymentDisableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent on to LayoutInflater, so the caller decides whether the sheet is
        // added to parent now.
        return new SheetFragmentPaymentDisableBinding(inflater.inflate(R.layout.sheet_fragment_payment_disable, parent, attachToParent));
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
