/*
 * Wraps a single name row used for options and languages. inflate always returns
 * OptionNameBinding, and the caller sets the text of tvOptionName directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout base_option_name: one row with an option's (or a language's) name; the
 * generated implementation is {@link OptionNameBinding}. Nothing is data bound.
 */
public abstract class BaseOptionNameBinding extends ViewDataBinding {
    public final ElmerioTextView tvOptionName;

    /**
     * The subclass passes in the text view; the binding starts with zero observed fields.
     */
    protected BaseOptionNameBinding(Object bindingComponent, View root, ElmerioTextView tvOptionName) {
        super(bindingComponent, root, 0);
        this.tvOptionName = tvOptionName;
    }

    public static BaseOptionNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OptionNameBinding(inflater.inflate(R.layout.base_option_name, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is refused, so the generic variable API never sets the name.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
