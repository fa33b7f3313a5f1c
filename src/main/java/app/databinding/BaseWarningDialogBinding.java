/*
 * Declares the delete-product warning's buttons, message and title and its words variable; inflate
 * always builds WarningDialogBinding. setLanguageWords stores the words and calls invalidateAll,
 * and the subclass's binding pass reads them to label the four views.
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
 * Base binding of layout sheet_fragment_delete_cart_product, the delete-product warning: the
 * confirm and cancel buttons, the message and the title, labelled from the languageWords variable.
 * {@link WarningDialogBinding} binds it.
 */
public abstract class BaseWarningDialogBinding extends ViewDataBinding {
    public final ElmerioButtonView confirmButton;
    public final ElmerioTextView cancelButton;
    public final ElmerioTextView messageView;
    public final ElmerioTextView titleView;

    protected LanguageWords words;

    /**
     * The binding component comes last; the subclass finds the views and passes them in.
     */
    protected BaseWarningDialogBinding(View root, ElmerioButtonView confirmButton, ElmerioTextView cancelButton,
            ElmerioTextView messageView, ElmerioTextView titleView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.titleView = titleView;
    }

    public static BaseWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the binding receives the layout root rather than the parent,
        // then added by hand; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sheet_fragment_delete_cart_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WarningDialogBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return words;
    }

    /**
     * Writes no view here; the labels follow only once the subclass's pending binding pass runs.
     */
    public void setLanguageWords(LanguageWords languageWords) {
        this.words = languageWords;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
