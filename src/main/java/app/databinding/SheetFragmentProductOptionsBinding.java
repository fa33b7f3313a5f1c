/*
 * The constructor looks up the title, the options view and the confirm button by id. No variables
 * are held, executeBindings is empty and nothing is ever pending, so the caller sets the title,
 * fills the options and wires the button directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout sheet_fragment_product_options: the product name, its options and the confirm
 * button. Nothing is data bound.
 */
public class SheetFragmentProductOptionsBinding extends ViewDataBinding {
    public final ElmerioTextView tvTitle;
    public final OptionsView optionsView;
    public final Button btnConfirm;

    public SheetFragmentProductOptionsBinding(View root) {
        // Null binding component and zero observable local fields, which is why onFieldChange
        // returns false.
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.optionsView = root.findViewById(R.id.options_view);
        this.btnConfirm = root.findViewById(R.id.btn_confirm);
    }

    public static SheetFragmentProductOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentProductOptionsBinding(inflater.inflate(R.layout.sheet_fragment_product_options, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is declined, since the layout binds none here.
     */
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
