/*
 * Keeps the sold-out alert text view of one cart row, found by id once at construction, so the
 * cart adapter can show or fill it directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout detail_row: the sold-out alert row of the cart list. Nothing is data bound.
 */
public class DetailRowBinding extends ViewDataBinding {
    public final TextView tvAlertOutOfStock;

    public DetailRowBinding(View root) {
        super((Object) null, root, 0);
        this.tvAlertOutOfStock = root.findViewById(R.id.tv_alert_out_of_stock);
    }

    public static DetailRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the inflater returns parent, so tvAlertOutOfStock is looked
        // up in parent's whole tree and the root is parent.
        return new DetailRowBinding(inflater.inflate(R.layout.detail_row, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False for every id, because this binding takes no variables.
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
