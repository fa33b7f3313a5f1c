/*
 * Passes a ViewConfiguration on to an UpdateBlock, with overloads for a GroupWriter or a
 * FragmentEvent target. It keeps no state.
 */
package layout

import androidx.compose.ui.platform.ViewConfiguration
import app.network.FragmentEvent
import runtime.GroupWriter
import shared.UpdateBlock

/** Binds a view configuration to a layout node: the [UpdateBlock] applies the value to the node behind the given target. */
object LayoutBinder {
    /**
     * Which update overload runs is decided at compile time by the target's declared type.
     */
    @JvmStatic
    fun bind(writer: GroupWriter, value: ViewConfiguration, block: UpdateBlock) {
        block.update(writer, value)
    }

    @JvmStatic
    fun bind(event: FragmentEvent, value: ViewConfiguration, block: UpdateBlock) {
        block.update(event, value)
    }
}
