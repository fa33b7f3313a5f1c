/*
 * Setting languageWords raises a bit in mDirtyFlags under the object's lock and asks the base
 * class for a rebind. executeBindings later takes and clears those bits and, if any are set,
 * pushes the three looked-up texts to the confirm label and both buttons. The views and
 * mLanguageWords come from CancelOrderBinding.
 */
package app.databinding;

import android.view.View;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout sheet_fragment_cancel_order: asks to confirm, then cancels the order or
 * dismisses the sheet, with texts from the languageWords variable.
 */
public class SheetFragmentCancelOrderBinding extends CancelOrderBinding {
    /**
     * The constructor's invalidateAll replaces the initial -1 with 0x2, so the first pass relabels
     * every view.
     */
    private long mDirtyFlags = -1L;

    public SheetFragmentCancelOrderBinding(View root) {
        super(root, root.findViewById(R.id.tv_confirm), root.findViewById(R.id.btn_cancel),
                root.findViewById(R.id.btn_dismiss));
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        // The flags are read and zeroed together under the lock, so a setter that runs mid-pass
        // raises its bit afresh and gets a pass of its own. Example: setting the words before the
        // first frame leaves 0x2 | 0x1 = 0x3, and one pass relabels once.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is the languageWords variable and 0x2 a full refresh; either relabels all three.
        if ((dirtyFlags & 0x3L) != 0L) {
            LanguageWords words = mLanguageWords;
            String confirmText = null;
            String cancelOrderText = null;
            String dismissText = null;
            // With no words every text stays null, so clearing the variable passes null to all
            // three views.
            if (words != null) {
                confirmText = words.getCommon().getElements().get("are_you_sure");
                cancelOrderText = words.getPages().getOrders().get("cancel");
                dismissText = words.getCommon().getElements().get("cancel");
            }
            tvConfirm.setText(confirmText);
            ShapeBindingAdapter.setButtonText(btnCancel, cancelOrderText);
            ShapeBindingAdapter.setButtonText(btnDismiss, dismissText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
