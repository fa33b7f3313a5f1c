/*
 * setLanguageWords stores the words, raises bit 0x1 under the lock and requests a rebind.
 * executeBindings later takes and clears the bits and, when any are set, writes the title from
 * blocks.comments and both button labels from common.elements. The constructor's invalidateAll
 * makes a first pass pending before any words arrive.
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
 * Binding of layout sheet_fragment_report_comment: the report question with its confirm and cancel
 * buttons, labelled from the languageWords variable.
 */
public class SheetFragmentReportCommentBinding extends ViewDataBinding {
    public final ElmerioTextView tvTitle;
    public final ElmerioButtonView confirmButton;
    public final ElmerioButtonView btnCancel;

    private LanguageWords mLanguageWords;
    /**
     * Replaced by 0x2 in the constructor, so executeBindings never sees the starting -1.
     */
    private long mDirtyFlags = -1L;

    public SheetFragmentReportCommentBinding(View root) {
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static SheetFragmentReportCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so root stays the layout's own view even when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_fragment_report_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SheetFragmentReportCommentBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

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
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass raises its bit again and is picked up by the next pass. Example: flags 0x2 from
        // construction plus 0x1 from setLanguageWords give 0x3, and one pass covers both.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x1 is the languageWords variable and 0x2 a full refresh; either relabels the views.
        if ((dirtyFlags & 0x3L) != 0L) {
            LanguageWords words = mLanguageWords;
            String titleText = null;
            String confirmText = null;
            String cancelText = null;
            // Null words leave all three texts null, so clearing the variable passes null to every
            // view.
            if (words != null) {
                titleText = words.getBlocks().getComments().get("report");
                confirmText = words.getCommon().getElements().get("confirm");
                cancelText = words.getCommon().getElements().get("cancel");
            }
            tvTitle.setText(titleText);
            ShapeBindingAdapter.setButtonText(confirmButton, confirmText);
            ShapeBindingAdapter.setButtonText(btnCancel, cancelText);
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
