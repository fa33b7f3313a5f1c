/*
 * Inflates a gift-image cell and hands its one image view to SelectionBinding as both of the
 * base's view arguments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout cell_gift_image: one selectable gift image, which is also the stroked card.
 * Nothing is data bound.
 */
public class CellGiftImageBinding extends SelectionBinding {

    public CellGiftImageBinding(View root) {
        // Java allows no statements before this(...), so the lookup happens here and the private
        // constructor receives it once for both arguments. The cast throws ClassCastException if
        // iv_attachment is not a ShapeableImageView, and a missing id passes null to both
        // arguments.
        this(root, (ShapeableImageView) root.findViewById(R.id.iv_attachment));
    }

    private CellGiftImageBinding(View root, ShapeableImageView image) {
        super(null, root, image, image);
    }

    public static CellGiftImageBinding inflate(LayoutInflater inflater) {
        return new CellGiftImageBinding(inflater.inflate(R.layout.cell_gift_image, null, false));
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
