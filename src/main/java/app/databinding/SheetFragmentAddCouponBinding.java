/*
 * Finds the coupon prompt, input and apply button in an inflated sheet_fragment_add_coupon layout,
 * so the sheet's code can set and read them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_add_coupon: the prompt, the coupon field and the apply button.
 * Nothing is data bound.
 */
public class SheetFragmentAddCouponBinding extends ViewDataBinding {
    public final TextView edtTxt;
    public final EditText etCoupon;
    public final Button apply;

    /**
     * Any id absent from the layout leaves its field null; nothing is checked here.
     */
    public SheetFragmentAddCouponBinding(View root) {
        super((Object) null, root, 0);
        this.edtTxt = root.findViewById(R.id.edt_txt);
        this.etCoupon = root.findViewById(R.id.et_coupon);
        this.apply = root.findViewById(R.id.apply);
    }

    /**
     * attachToParent true makes the inflater return parent, so the lookups then search the
     * parent's tree.
     */
    public static SheetFragmentAddCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentAddCouponBinding(inflater.inflate(R.layout.sheet_fragment_add_coupon, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Empty, as no variable feeds these views.
     */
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
