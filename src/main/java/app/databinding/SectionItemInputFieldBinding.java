/*
 * Finds an option's title text and its edit field once by id. All binding hooks are no-ops, so the
 * title and the entered text are handled through the views directly. The one-argument inflate
 * returns a detached view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_item_input_field: an option's title above its text field.
 */
public class SectionItemInputFieldBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionInputField;
    public final com.elmerio.views.widgets.ElmerioEditText etInputField;

    public SectionItemInputFieldBinding(View root) {
        super((Object) null, root, 0);
        this.tvSectionInputField = root.findViewById(R.id.tv_section_input_field);
        this.etInputField = root.findViewById(R.id.et_input_field);
    }

    public static SectionItemInputFieldBinding inflate(LayoutInflater inflater) {
        // A null parent and no attaching, so the layout root's layout_ attributes take effect only
        // once the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    public static SectionItemInputFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionItemInputFieldBinding(inflater.inflate(R.layout.section_item_input_field, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since nothing is bound.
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
        // Always false, because no work is deferred.
        return false;
    }
}
