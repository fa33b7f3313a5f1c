/*
 * Finds the option title, the radio group and the value-list label in an inflated
 * section_radio_group_with_title layout. Callers set every view directly, as nothing here is data
 * bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_radio_group_with_title: an option's title, its values as a radio group, and the label that opens the value list when there are many values.
 */
public class SectionRadioGroupWithTitleBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSection;
    public final android.widget.RadioGroup radioGroup;
    public final com.elmerio.views.widgets.ElmerioTextView tvSelectOptionName;

    /**
     * An id missing from the layout leaves its field null instead of failing at construction.
     */
    public SectionRadioGroupWithTitleBinding(View root) {
        super((Object) null, root, 0);
        this.tvSection = root.findViewById(R.id.tv_section);
        this.radioGroup = root.findViewById(R.id.radio_group);
        this.tvSelectOptionName = root.findViewById(R.id.tv_select_option_name);
    }

    /**
     * With no parent, the layout's root gets no layout params from one and stays detached until
     * the caller adds it.
     */
    public static SectionRadioGroupWithTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionRadioGroupWithTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionRadioGroupWithTitleBinding(inflater.inflate(R.layout.section_radio_group_with_title, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Always false, so binding code that sets variables by id has no effect here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
