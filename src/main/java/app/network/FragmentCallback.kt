/*
 * Routes each FragmentEvent to a BaseFragment method picked by kind: 0 handleAction, 1
 * sendMainAction, 2 sendAction with false, any other value sendChildAction.
 */
package app.network

import com.elmerio.bases.BaseFragment

internal class FragmentCallback(
    private val fragment: BaseFragment<*, *>,
    private val kind: Int
) : (FragmentEvent) -> Unit {
    override fun invoke(it: FragmentEvent) {
        when (kind) {
            0 -> fragment.handleAction(it)
            1 -> fragment.sendMainAction(it)
            2 -> fragment.sendAction(it, false)
            else -> fragment.sendChildAction(it)
        }
    }
}
