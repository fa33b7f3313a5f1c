/*
 * Inflates a colour-option cell with no parent and finds its container, check mark, name and
 * out-of-stock badge by id. No expressions run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_color: one colour value of a product option, its swatch, name, check
 * mark and out-of-stock badge. Nothing is data bound.
 */
public class CellColorBinding extends ViewDataBinding {
    public final FrameLayout flContainer;
    public final ImageView ivIsCheck;
    public final TextView tvName;
    /**
     * The badge is a plain View, so besides its background it carries only its own visibility and
     * size.
     */
    public final View viewOutOfStockBadge;

    public CellColorBinding(View root) {
        super((Object) null, root, 0);
        this.flContainer = root.findViewById(R.id.fl_container);
        this.ivIsCheck = root.findViewById(R.id.iv_is_check);
        this.tvName = root.findViewById(R.id.tv_name);
        this.viewOutOfStockBadge = root.findViewById(R.id.view_out_of_stock_badge);
    }

    public static CellColorBinding inflate(LayoutInflater inflater) {
        // With a null parent the root gets no layout params from the inflater, so its layout_
        // attributes apply only after a container adds it with params.
        return new CellColorBinding(inflater.inflate(R.layout.cell_color, null, false));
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
