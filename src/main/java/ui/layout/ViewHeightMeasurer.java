/*
 * Gives a view's height from its last measure pass: zero when the view is gone, and for a
 * ScrollView its top and bottom padding plus its first child's measured height rather than its
 * own.
 */
package ui.layout;

import android.view.View;
import android.widget.ScrollView;

public final class ViewHeightMeasurer {
    public final boolean includeHidden;
    public int height;
    public final View view;

    public ViewHeightMeasurer(View view, boolean includeHidden) {
        this.view = view;
        this.includeHidden = includeHidden;
    }

    public final int measureHeight() {
        View view = this.view;
        // Visibility 8 is View.GONE, which takes no space, while an INVISIBLE view falls through
        // and reports its measured height. A ScrollView with 8 and 8 padding and a child measured
        // at 400 gives 416.
        if (view.getVisibility() == 8) {
            return 0;
        }
        // A scroll view reports its content height plus its vertical padding
        return view instanceof ScrollView ? ((ScrollView) view).getPaddingBottom() + ((ScrollView) view).getPaddingTop() + ((ScrollView) view).getChildAt(0).getMeasuredHeight() : view.getMeasuredHeight();
    }
}
