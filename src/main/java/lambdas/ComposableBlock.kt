/*
 * The two overloads let one block run against either a GroupWriter or a FragmentEvent, and
 * implementers must supply both.
 */
package lambdas

import app.network.FragmentEvent
import runtime.GroupScope
import runtime.GroupWriter

/** Composable content called with its scope, the writer (or event) it emits through and its changed flags. */
interface ComposableBlock {
    fun invoke(scope: GroupScope, writer: GroupWriter, changed: Int)

    fun invoke(scope: GroupScope, event: FragmentEvent, changed: Int)
}
