/*
 * Wraps a layout holding a radio group under a ConstraintLayout root; it binds no variables and
 * hands the base no child views, so executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

public final class RadioGroupBinding extends RadioGroupBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.radio_group, 1);
    }

    public long dirtyFlags;

    public RadioGroupBinding(View view) {
        // Two slots: slot 0 is the root, found by its binding tag, and slot 1 the radio group,
        // found by id.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    private RadioGroupBinding(View view, Object[] bindings) {
        super(null, view);
        this.dirtyFlags = -1L;
        RadioGroup radioGroup = (RadioGroup) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until the scheduled pass resets it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
