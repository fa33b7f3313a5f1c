/*
 * Keeps typed references to an icon, a title and a subtitle, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/* Base layout for two-text widget with icon */
public abstract class IconTwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ElmerioIcons icon;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public IconTwoTextBinding(
        Object dataBinding,
        View rootView,
        ElmerioIcons icon,
        ElmerioTextView titleView,
        ElmerioTextView subtitleView
    ) {
        // Zero observable fields, so nothing here reacts to field changes.
        super(dataBinding, rootView, 0);
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
