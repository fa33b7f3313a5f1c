/*
 * Abstract base that only stores the three views a subclass passes in, after handing the binding
 * component and root to ViewDataBinding with no observable fields. Subclasses find the views and
 * supply the remaining binding hooks; here variables are refused and field changes never cause a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of a radio option section: the radio group, the section text and the option's title.
 * {@link SectionRadioBinding} fills them and styles the group and the section text.
 */
public abstract class OptionItemBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final ElmerioTextView sectionText;
    public final ElmerioTextView titleText;

    protected OptionItemBinding(Object bindingComponent, View root, RadioGroup radioGroup, ElmerioTextView sectionText,
            ElmerioTextView titleText) {
        super(bindingComponent, root, 0);
        this.radioGroup = radioGroup;
        this.sectionText = sectionText;
        this.titleText = titleText;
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
