/*
 * Wraps the quick checkout card. Its four views are found by id once, and the caller sets all
 * texts and clicks on them, since the binding hooks do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout base_quick_order: the quick checkout card of the product details list, with its
 * title, subtitle and button. Nothing is data bound.
 */
public class BaseQuickOrderBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final Button btnQuickOrder;

    /**
     * Null binding component and zero observed fields; a view id absent from the layout leaves
     * that field null.
     */
    public BaseQuickOrderBinding(View root) {
        super((Object) null, root, 0);
        this.container = root.findViewById(R.id.container);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        this.btnQuickOrder = root.findViewById(R.id.btn_quick_order);
    }

    public static BaseQuickOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes attachToParent straight to LayoutInflater, which returns the parent when it is
        // true, so the lookups then search the parent's tree.
        return new BaseQuickOrderBinding(inflater.inflate(R.layout.base_quick_order, parent, attachToParent));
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

    /**
     * Always false, so executePendingBindings has no work to run for this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
