/*
 * Declares the views and the words variable of the address name sheet, and leaves the binding pass
 * to AddressFormBinding, which inflate always returns. This class never writes the views itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views and variable of the address form: the location input and the save button, with the
 * language words as the one variable. {@link AddressFormBinding} fills them and runs the binding
 * passes.
 */
public abstract class AddressFormBindingBase extends ViewDataBinding {
    public final ElmerioEditText locationInput;
    public final ElmerioTextView saveButton;

    protected LanguageWords Words;

    /**
     * Takes the binding component last, unlike ViewDataBinding's own constructor order; the
     * binding starts with zero observed fields.
     */
    protected AddressFormBindingBase(View root, ElmerioEditText locationInput, ElmerioTextView saveButton,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.locationInput = locationInput;
        this.saveButton = saveButton;
    }

    /** The binding of layout sheet_fragment_add_address_name (the address name sheet). */
    public static AddressFormBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AddressFormBinding(inflater.inflate(R.layout.sheet_fragment_add_address_name, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return Words;
    }

    /** The words the labels are read from; binds them again. */
    public void setLanguageWords(LanguageWords words) {
        Words = words;
        // The labels change only when AddressFormBinding's invalidateAll and its binding pass run;
        // storing Words alone updates no view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted, so the words can only be set through setLanguageWords.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
