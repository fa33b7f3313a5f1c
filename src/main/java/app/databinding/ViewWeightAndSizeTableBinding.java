/*
 * Holds the weight, SKU and size-guide views of an inflated product specs table so the product
 * page can fill them and handle the button. Both inflate overloads end in the three-argument one,
 * and the constructor looks each view up once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_weight_and_size_table: the product's weight, SKU and size-guide button. Nothing is data bound.
 */
public class ViewWeightAndSizeTableBinding extends ViewDataBinding {
    public final TextView tvWeight;
    public final TextView tvSku;
    public final TextView btnSizeGuide;

    public ViewWeightAndSizeTableBinding(View root) {
        super((Object) null, root, 0);
        this.tvWeight = root.findViewById(R.id.tv_weight);
        this.tvSku = root.findViewById(R.id.tv_sku);
        this.btnSizeGuide = root.findViewById(R.id.btn_size_guide);
    }

    public static ViewWeightAndSizeTableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater, so with true the constructor receives
        // parent rather than the table's root.
        return new ViewWeightAndSizeTableBinding(inflater.inflate(R.layout.view_weight_and_size_table, parent, attachToParent));
    }

    public static ViewWeightAndSizeTableBinding inflate(LayoutInflater inflater) {
        // Builds a detached table. The parent is null, so the root gets no layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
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
