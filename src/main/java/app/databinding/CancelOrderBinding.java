/*
 * Holds the three cancel-order views and the words variable, and leaves setLanguageWords to the
 * concrete subclass. getLanguageWords returns the protected field, so it stays null unless the
 * subclass's setter assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding of layout sheet_fragment_cancel_order, the cancel-order confirmation: the question,
 * the cancel-order button and the dismiss button, labelled from the languageWords variable.
 * {@link SheetFragmentCancelOrderBinding} binds it.
 */
public abstract class CancelOrderBinding extends ViewDataBinding {
    public final ElmerioTextView tvConfirm;
    public final ElmerioButtonView btnCancel;
    public final ElmerioButtonView btnDismiss;

    protected LanguageWords mLanguageWords;

    protected CancelOrderBinding(View root, ElmerioTextView tvConfirm, ElmerioButtonView btnCancel,
            ElmerioButtonView btnDismiss) {
        // Passes no binding component and zero observed fields.
        super((Object) null, root, 0);
        this.tvConfirm = tvConfirm;
        this.btnCancel = btnCancel;
        this.btnDismiss = btnDismiss;
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /**
     * The subclass decides how the words are stored and applied to the question and the two
     * buttons.
     */
    public abstract void setLanguageWords(LanguageWords languageWords);
}
