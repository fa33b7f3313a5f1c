/*
 * Wraps the product-option info section: it maps eleven views and hands them to the base class but
 * binds no data. H0 sets flag 0x1 and calls K0, and F0 reports whether any flag is set. B0 only
 * clears the flags under the lock, so each pass leaves the views unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

public final class SectionInfoProductOptionBinding extends SectionInfoProductOptionBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.iv_product, 1);
        viewIdIndex.put(R.id.tv_product_name, 2);
        viewIdIndex.put(R.id.constraintLayout, 3);
        viewIdIndex.put(R.id.tv_product_price, 4);
        viewIdIndex.put(R.id.tv_previous_price, 5);
        viewIdIndex.put(R.id.barrier, 6);
        viewIdIndex.put(R.id.container_quantity, 7);
        viewIdIndex.put(R.id.line_gray, 8);
        viewIdIndex.put(R.id.quantity_view, 9);
        viewIdIndex.put(R.id.tv_quantity, 10);
    }

    public static SectionInfoProductOptionBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the inflater does not apply the root
        // element's layout_ attributes, and the caller must attach the returned root itself.
        return new SectionInfoProductOptionBinding(inflater.inflate(R.layout.section_info_product_option, null, false));
    }

    public SectionInfoProductOptionBinding(View root) {
        // Eleven slots: slots 1 to 10 come from viewIdIndex, and slot 0 is the container whose tag
        // is cleared below.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 11, null, viewIdIndex));
    }

    private SectionInfoProductOptionBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.elmerio.views.QuantityItemView) bindings[9]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[5]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[4]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[10]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        H0();
    }

    @Override
    public final void H0() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        K0();
    }

    @Override
    public final boolean F0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void B0() {
        synchronized(this) {
            // There is nothing to apply, so B0 just clears the flags, which makes F0 return false
            // until the flags are set again.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
