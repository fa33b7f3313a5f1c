/*
 * Keeps typed references to a title and a subtitle text view, and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/* Base layout for two-text widget */
public abstract class TwoTextBinding extends ViewDataBinding {

    public static final int DEFAULT_TAG = 0;

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public TwoTextBinding(
        Object dataBinding,
        View rootView,
        ElmerioTextView titleView,
        ElmerioTextView subtitleView
    ) {
        // Zero observable fields, so no field change schedules a rebind.
        super(dataBinding, rootView, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
