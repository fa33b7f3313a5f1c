/*
 * setWords stores the words, raises bit 0x1 in mDirtyFlags under the lock and requests a rebind.
 * executeBindings then takes and clears the bits and, when any are set, writes the cancel label
 * and the confirmation text. Construction tags the root and calls invalidateAll, so a pass is
 * pending before any words are set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout sheet_fragment_delete_account: the delete-account confirmation and the cancel
 * button, labelled from the words variable.
 */
public class SheetFragmentDeleteAccountBinding extends ViewDataBinding {
    public final ElmerioButtonView btnCancel;
    public final ElmerioTextView tvConfirm;

    private LanguageWords mWords;
    /**
     * The initial -1 is replaced with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SheetFragmentDeleteAccountBinding(View root) {
        super((Object) null, root, 0);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        this.tvConfirm = root.findViewById(R.id.tv_confirm);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static SheetFragmentDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view by hand keeps root the layout's own view.
        // LayoutInflater.inflate with attach true returns parent instead.
        View root = inflater.inflate(R.layout.sheet_fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SheetFragmentDeleteAccountBinding(root);
    }

    public LanguageWords getWords() {
        return mWords;
    }

    public void setWords(LanguageWords words) {
        this.mWords = words;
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
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step lets a setWords during the pass raise
        // 0x1 again and schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is the words variable and 0x2 a full refresh; either relabels both views.
        if ((dirtyFlags & 0x3L) != 0L) {
            LanguageWords words = mWords;
            String cancelText = null;
            String confirmText = null;
            // Null words leave both texts null, so clearing the variable passes null to both
            // views.
            if (words != null) {
                cancelText = words.getCommon().getElements().get("cancel");
                confirmText = words.getPages().getCustomers().get("delete_customer");
            }
            ShapeBindingAdapter.setButtonText(btnCancel, cancelText);
            tvConfirm.setText(confirmText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets 0x2 outright, since that bit alone relabels both views;
            // hasPendingBindings then reports true until the next pass.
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
