/*
 * Abstract base for the radio group layout's binding: it passes a zero field count up and refuses
 * field changes and variables, so the subclass only has to supply the binding passes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the radio group layout's binding, which keeps no view. {@link RadioGroupBinding} runs
 * the binding passes; nothing is data bound.
 */
public abstract class RadioGroupBindingBase extends ViewDataBinding {

    protected RadioGroupBindingBase(Object bindingComponent, View root) {
        // Zero local fields, so there are never observed objects to register or release.
        super(bindingComponent, root, 0);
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
