/*
 * Declares the views and the languageWords variable of the price-quote warning sheet. Binding that
 * variable to the views is left to the concrete subclass that inflate returns, since
 * executeBindings stays abstract here. Callers set the words through setLanguageWords, which
 * stores them and then requests a rebind.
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

/**
 * Base binding of layout sheet_fragment_special_price, the price-quote request warning: the ok and
 * cancel buttons, the price-quote text and the question, labelled from the languageWords variable.
 * {@link WarningDialogBinding2} binds it.
 */
public abstract class WarningDialogBindingBase extends ViewDataBinding {
    public final ElmerioButtonView okButton;
    public final ElmerioTextView cancelButton;
    public final ElmerioTextView priceQuoteText;
    public final ElmerioTextView questionText;

    protected LanguageWords mLanguageWords;

    protected WarningDialogBindingBase(View root, ElmerioButtonView okButton, ElmerioTextView cancelButton,
            ElmerioTextView priceQuoteText, ElmerioTextView questionText, Object bindingComponent) {
        // Zero local fields means the LanguageWords object is held as a plain value, not observed.
        // Changes inside it are not watched and reach the views only after a rebind request.
        super(bindingComponent, root, 0);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.priceQuoteText = priceQuoteText;
        this.questionText = questionText;
    }

    public static WarningDialogBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The sheet is inflated detached and then added, so the subclass receives the sheet's own
        // root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_fragment_special_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WarningDialogBinding2(root);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is accepted, so languageWords changes only through setLanguageWords.
        return false;
    }
}
