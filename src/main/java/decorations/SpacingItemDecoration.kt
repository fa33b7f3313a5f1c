/*
 * Item decoration that gives every item the same offsets. Each side is the sum of its own value,
 * the horizontal or vertical spacing, and the common spacing.
 */
package decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list, in pixels: [left], [top], [right] and [bottom] around each item,
 * [horizontalSpacing] on its start and end sides, [verticalSpacing] above and below it, and
 * [spacing] on every side.
 */
class SpacingItemDecoration(
    private val left: Int = 0,
    private val top: Int = 0,
    private val right: Int = 0,
    private val bottom: Int = 0,
    private val spacing: Int = 0,
    private val horizontalSpacing: Int = 0,
    private val verticalSpacing: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // For example, left 4, horizontalSpacing 2 and spacing 8 give 14 px on the left. Items are
        // not told apart by position, so the gap between two neighbours is one item's bottom plus
        // the next item's top.
        outRect.set(
            left + horizontalSpacing + spacing,
            top + verticalSpacing + spacing,
            right + horizontalSpacing + spacing,
            bottom + verticalSpacing + spacing,
        )
    }
}
