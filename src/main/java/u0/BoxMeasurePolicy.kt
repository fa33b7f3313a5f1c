/*
 * Measures a box-like layout. Children that do not ask to match the parent are measured first, and
 * their largest width and height, floored at the incoming minimums, become the layout size.
 * matchParentSize children are then measured against that size, and every child is placed by
 * alignment inside it. A single child takes a shorter path, and with no children the layout just
 * takes the minimum constraints. propagateMinConstraints decides whether the parent's minimums
 * reach the children.
 */
package u0

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.util.fastForEachIndexed

/**
 * A multi child measurement policy that measures the max width and height of the list of
 * measureables as the defined layout size and then sets the alignment for each item.
 */
class BoxMeasurePolicy(
    val alignment: Alignment,
    val propagateMinConstraints: Boolean
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // With no children there is nothing to size against, so the layout takes the minimum size
        // and places nothing.
        if (measurables.isEmpty()) {
            return layout(
                constraints.minWidth,
                constraints.minHeight,
            ) {}
        }
        val contentConstraints =
            if (propagateMinConstraints) {
                constraints
            } else {
                // Dropping the minimums lets children be smaller than the box; the box still
                // honours them through the maxOf calls below.
                constraints.copy(minWidth = 0, minHeight = 0)
            }
        return if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildData = measurable.parentData as? BoxChildData
            val placeable: Placeable
            val boxWidth: Int
            val boxHeight: Int
            // A child that does not ask to match the parent sizes the box: e.g. minWidth 100 and a
            // 60x40 child give a 100x40 box, and with Alignment.Center the child lands at x 20, y
            // 0.
            if (boxChildData?.matchParentSize != true) {
                placeable = measurable.measure(contentConstraints)
                boxWidth = maxOf(constraints.minWidth, placeable.width)
                boxHeight = maxOf(constraints.minHeight, placeable.height)
            } else {
                // A lone matchParentSize child has no sibling to take a size from, so the box
                // falls back to the minimum constraints and the child is forced to exactly that
                // size.
                boxWidth = constraints.minWidth
                boxHeight = constraints.minHeight
                placeable = measurable.measure(Constraints.fixed(constraints.minWidth, constraints.minHeight))
            }
            layout(boxWidth, boxHeight) {
                placeable.place(
                    alignment.align(
                        IntSize(placeable.width, placeable.height),
                        IntSize(boxWidth, boxHeight),
                        layoutDirection
                    )
                )
            }
        } else {
            // Slots are filled by index, so placement follows the measurables' order. By the
            // layout step every slot holds a placeable, since each child is measured in exactly
            // one of the two passes.
            val placeables = arrayOfNulls<Placeable>(measurables.size)
            var hasMatchParentSizeChildren = false
            var boxWidth = constraints.minWidth
            var boxHeight = constraints.minHeight

            // First measure non match parent size children to get the size of the Box.
            measurables.forEachIndexed { index, measurable ->
                val boxChildData = measurable.parentData as? BoxChildData
                if (boxChildData?.matchParentSize != true) {
                    val placeable = measurable.measure(contentConstraints)
                    placeables[index] = placeable
                    boxWidth = maxOf(boxWidth, placeable.width)
                    boxHeight = maxOf(boxHeight, placeable.height)
                } else {
                    hasMatchParentSizeChildren = true
                }
            }

            // Example: children of 80x30 and 50x60 give an 80x60 box, and a matchParentSize child
            // is then measured at exactly 80x60.
            if (hasMatchParentSizeChildren) {
                // An unbounded Box size gives match parent size children no minimum.
                val min_width = if (boxWidth != Int.MAX_VALUE) boxWidth else 0
                val min_height = if (boxHeight != Int.MAX_VALUE) boxHeight else 0
                // Now measure match parent size children, using the size of the Box as their
                // parent data.
                val matchParentSizeConstraints = Constraints(
                    minWidth = min_width,
                    minHeight = min_height,
                    maxWidth = boxWidth,
                    maxHeight = boxHeight
                )
                measurables.fastForEachIndexed { index, measurable ->
                    val boxChildData = measurable.parentData as? BoxChildData
                    if (boxChildData?.matchParentSize == true) {
                        placeables[index] = measurable.measure(matchParentSizeConstraints)
                    }
                }
            }

            layout(boxWidth, boxHeight) {
                // Each child is aligned on its own within the same box size, in list order.
                placeables.forEachIndexed { _, placeable ->
                    placeable as Placeable
                    placeable.place(
                        alignment.align(
                            IntSize(placeable.width, placeable.height),
                            IntSize(boxWidth, boxHeight),
                            layoutDirection
                        )
                    )
                }
            }
        }
    }
}
