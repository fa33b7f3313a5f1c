/*
 * Binds a layout with one option-name text view in a constraint root. It has no variables, so a
 * binding pass only clears the dirty bit set by invalidateAll. The constructor maps two slots and
 * registers itself on the root view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public final class OptionNameBinding extends BaseOptionNameBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The text view is found by id at slot 1, and slot 0 is the root layout.
        VIEWS_WITH_IDS.put(R.id.tv_option_name, 1);
    }

    public OptionNameBinding(View view) {
        // 2 slots cover the root and the text view.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEWS_WITH_IDS));
    }

    private OptionNameBinding(View view, Object[] bindings) {
        super(null, view, (ElmerioTextView) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on any data, so there is nothing to set beyond clearing the bits.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
