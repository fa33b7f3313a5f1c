package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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

    protected AddressFormBindingBase(View root, ElmerioEditText locationInput, ElmerioTextView saveButton,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.locationInput = locationInput;
        this.saveButton = saveButton;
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
