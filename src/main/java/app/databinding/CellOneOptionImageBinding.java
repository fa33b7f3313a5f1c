/*
 * Holds the image, name and out-of-stock badge of one image value in an option picker, each looked
 * up by id once. Callers set the image and name and toggle the badge themselves, because the
 * binding has no variables or expressions.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_one_option_image: one image value of an option, its name and the out-of-stock badge.
 */
public class CellOneOptionImageBinding extends ViewDataBinding {
    public final com.google.android.material.imageview.ShapeableImageView ivImage;
    public final com.elmerio.views.widgets.ElmerioTextView tvOptionName;
    /**
     * A plain View, so it shows the out-of-stock state only through visibility or background set
     * by callers.
     */
    public final android.view.View viewOutOfStockBadge;

    public CellOneOptionImageBinding(View root) {
        super((Object) null, root, 0);
        this.ivImage = root.findViewById(R.id.iv_image);
        this.tvOptionName = root.findViewById(R.id.tv_option_name);
        this.viewOutOfStockBadge = root.findViewById(R.id.view_out_of_stock_badge);
    }

    public static CellOneOptionImageBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, which leaves the root's layout parameters unresolved until an
        // adapter or parent attaches it.
        return inflate(inflater, null, false);
    }

    public static CellOneOptionImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the view passed on is parent, not the cell root.
        return new CellOneOptionImageBinding(inflater.inflate(R.layout.cell_one_option_image, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Values offered through data binding are always declined here.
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
