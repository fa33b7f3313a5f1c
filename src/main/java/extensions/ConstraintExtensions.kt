/*
 * Both helpers build views in code and keep no state. constrain wires one side of a child to a
 * target inside a ConstraintLayout. layoutParams makes margin params whose margins sit at the
 * start and end sides.
 */
package extensions

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.di.LayoutSize

/** Connects [side] of child [viewId] to [targetSide] of [targetId] (a child or the parent). */
fun ConstraintLayout.constrain(viewId: Int, targetId: Int, side: Int, targetSide: Int) {
    val set = ConstraintSet()
    // Cloning copies the layout's current constraints for every child first, so connecting one
    // side and applying the set back keeps every other constraint.
    set.clone(this)
    set.connect(viewId, side, targetId, targetSide)
    set.applyTo(this)
}

/**
 * Margin layout params of [width] and [height] ([LayoutSize] modes or pixels; the default width 0
 * takes the space the constraints give) with the start and end margins in pixels.
 */
fun layoutParams(
    width: Int = 0,
    height: Int = LayoutSize.WRAP,
    marginStart: Int = 0,
    marginEnd: Int = 0,
): ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(width, height).apply {
    // Margins are set as start and end rather than left and right, so they follow the layout
    // direction and swap sides in a right-to-left layout.
    this.marginStart = marginStart
    this.marginEnd = marginEnd
}
