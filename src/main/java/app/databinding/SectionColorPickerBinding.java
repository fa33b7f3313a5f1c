/*
 * Finds the colour option row's views once by id: the title, the subtitle, a plain View for the
 * chosen colour and the pick button. The one-argument inflate gives a detached view that the
 * caller adds to a parent itself. All binding overrides are no-ops, so the colour and texts are
 * set on the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_color_picker: a colour option's title and description, the chosen colour swatch and the pick button.
 */
public class SectionColorPickerBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionSubtitle;
    /**
     * Typed only as View, so any view type under view_color fits this field.
     */
    public final android.view.View viewColor;
    /**
     * The pick target is an ElmerioTextView, not a Button, so a click listener must be set on this
     * text view.
     */
    public final com.elmerio.views.widgets.ElmerioTextView btnPickColor;

    public SectionColorPickerBinding(View root) {
        super((Object) null, root, 0);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.tvSectionSubtitle = root.findViewById(R.id.tv_section_subtitle);
        this.viewColor = root.findViewById(R.id.view_color);
        this.btnPickColor = root.findViewById(R.id.btn_pick_color);
    }

    public static SectionColorPickerBinding inflate(LayoutInflater inflater) {
        // Inflates with a null parent and without attaching. The layout root's layout_ attributes
        // therefore produce no LayoutParams until the caller adds the view to a parent.
        return inflate(inflater, null, false);
    }

    public static SectionColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionColorPickerBinding(inflater.inflate(R.layout.section_color_picker, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every variable, since nothing here is bound.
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
