/*
 * Holds the four views of the sorting tab as final fields, set once by the subclass constructor.
 * It implements only the variable and field-change hooks, and both refuse everything.
 * executeBindings, invalidateAll and hasPendingBindings stay abstract, for the subclass to supply.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.tapView.TabView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of the sorting tab: its container, the tab view, the icon and the sorting text.
 * {@link SortingTabBinding} fills them; nothing is data bound.
 */
public abstract class SortingTabBindingBase extends ViewDataBinding {
    public final ConstraintLayout sortingView;
    public final TabView tabView;
    public final ElmerioIcons tvIcon;
    public final ElmerioTextView tvSorting;

    protected SortingTabBindingBase(Object bindingComponent, View root, ConstraintLayout sortingView, TabView tabView,
            ElmerioIcons tvIcon, ElmerioTextView tvSorting) {
        // Zero observed fields, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Fields are stored exactly as passed; no lookup or null check happens here.
        this.sortingView = sortingView;
        this.tabView = tabView;
        this.tvIcon = tvIcon;
        this.tvSorting = tvSorting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is refused, so the tab has no bindable variables.
        return false;
    }
}
