/*
 * Keeps typed references to a row with a leading icon, a text label and a trailing icon inside a
 * constraint container. It has no variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconLayoutBinding extends ViewDataBinding {

    public final ElmerioIcons leadingIcon;

    public final ConstraintLayout container;

    public final ElmerioTextView label;

    public final ElmerioIcons trailingIcon;

    public IconLayoutBinding(
        Object dataBinding,
        View view,
        ElmerioIcons leadingIcon,
        ConstraintLayout container,
        ElmerioTextView label,
        ElmerioIcons trailingIcon
    ) {
        // Zero observable fields, so no field change ever marks this binding dirty.
        super(dataBinding, view, 0);
        this.leadingIcon = leadingIcon;
        this.container = container;
        this.label = label;
        this.trailingIcon = trailingIcon;
    }
}
