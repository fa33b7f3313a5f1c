/*
 * Keeps typed references to an icon and a text view, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/** Base layout for an icon with a text */
public abstract class IconTextBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ElmerioIcons icon;

    public final ElmerioTextView textView;

    public IconTextBinding(
        Object dataBinding,
        View rootView,
        ElmerioIcons icon,
        ElmerioTextView textView
    ) {
        // Zero observable fields, so no field change can schedule a rebind.
        super(dataBinding, rootView, 0);
        this.icon = icon;
        this.textView = textView;
    }
}
