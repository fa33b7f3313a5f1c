/*
 * Finds the title text view in an inflated section_loyalty_title layout and keeps the title string
 * next to it, so setting the title updates both the stored value and the shown text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioTextView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_loyalty_title: the title above the prize sections.
 */
public class SectionLoyaltyTitleBinding extends ViewDataBinding {
    public final ElmerioTextView tvTitle;
    /**
     * Last value given to setTitle; getTitle returns it, not what the view shows if its text is
     * changed elsewhere.
     */
    private String title;

    public SectionLoyaltyTitleBinding(View root) {
        super((Object) null, root, 0);
        this.tvTitle = root.findViewById(R.id.tv_title);
    }

    public static SectionLoyaltyTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionLoyaltyTitleBinding(inflater.inflate(R.layout.section_loyalty_title, parent, attachToParent));
    }

    public String getTitle() {
        return title;
    }

    /**
     * This is the only way to set the title, since setVariable accepts no id. The text is pushed
     * to the view at once rather than on a later binding pass.
     */
    public void setTitle(String title) {
        this.title = title;
        tvTitle.setText(title);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
