/*
 * Holds the four empty-state views as fields handed in by a subclass constructor, and its static
 * inflate builds the concrete EmptyStateBinding over a fresh view_empty_state tree. It answers no
 * field changes or variables. executeBindings, invalidateAll and hasPendingBindings are left for
 * the subclass to define.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding of layout view_empty_state: the root layout, the icon, the title and the message of
 * an empty state. {@link EmptyStateBinding} binds it.
 */
public abstract class EmptyStateBindingBase extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final ElmerioIcons tvIcon;
    public final ElmerioTextView tvEmptyStateMessage;
    public final ElmerioTextView tvTitle;

    protected EmptyStateBindingBase(Object bindingComponent, View root, LinearLayout rootLayout, ElmerioIcons tvIcon,
            ElmerioTextView tvEmptyStateMessage, ElmerioTextView tvTitle) {
        // Passes on the caller's binding component with zero observed local fields; the views are
        // not looked up here, so whatever the subclass passes, including null, is stored as it is.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tvIcon = tvIcon;
        this.tvEmptyStateMessage = tvEmptyStateMessage;
        this.tvTitle = tvTitle;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EmptyStateBinding(root);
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
