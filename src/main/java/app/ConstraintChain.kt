/*
 * Extension that changes one constraint of a child by copying the layout's constraints into a
 * ConstraintSet, connecting, and applying them back.
 */
package app

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Constrains the side [side] of child [viewId] to the side [targetSide] of [targetId] in this
 * layout (where a home page square image puts its title).
 */
fun ConstraintLayout.applyConstraintChain(viewId: Int, targetId: Int, side: Int, targetSide: Int) {
    val set = ConstraintSet()
    set.clone(this)
    // Passing the layout's own id targets the parent.
    set.connect(viewId, side, if (targetId == id) ConstraintSet.PARENT_ID else targetId, targetSide)
    set.applyTo(this)
}
