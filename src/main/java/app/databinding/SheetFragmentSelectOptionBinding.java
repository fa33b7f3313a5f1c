/*
 * Maps the select-option sheet's scroll container, section title and radio group, and binds no
 * data. H0 sets flag 0x1 and calls K0, F0 reports whether any flag is set, and B0 only clears the
 * flags under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.badrsystems.lahmetak.R;

public final class SheetFragmentSelectOptionBinding extends SheetFragmentSelectOptionBase {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.tv_section, 1);
        viewIdIndex.put(R.id.radio_group, 2);
    }

    public static SheetFragmentSelectOptionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent instead of the inflated layout,
        // and that returned view is what the constructor maps.
        return new SheetFragmentSelectOptionBinding(inflater.inflate(R.layout.sheet_fragment_select_option, parent, attachToParent));
    }

    public SheetFragmentSelectOptionBinding(View root) {
        // Three slots: slots 1 and 2 come from viewIdIndex, and slot 0 is the scroll container
        // whose tag is cleared below.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndex));
    }

    private SheetFragmentSelectOptionBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.RadioGroup) bindings[2]
            , (com.elmerio.views.widgets.ElmerioTextView) bindings[1]
        );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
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
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;}
