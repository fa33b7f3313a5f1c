/*
 * Item decoration that gives bottom space to the last adapter item only.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Adds [height] pixels of space below the last item of a list. */
class SpaceDecoration(private val height: Int = 0) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other items get no offset; with the default height of 0, the last one gets none either.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) outRect.bottom = height
    }
}
