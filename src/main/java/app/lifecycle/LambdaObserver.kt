/*
 * Adapts a plain lambda to LiveData's Observer, so each FragmentEvent the LiveData delivers
 * reaches the callback unchanged.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import app.network.FragmentEvent

/**
 * Observer of a view model's event channel that hands each event to [callback]; [kind] is the
 * role the bases create it with.
 */
class LambdaObserver(
    private val callback: (FragmentEvent) -> Unit,
    val kind: Int,
) : Observer<FragmentEvent> {
    override fun onChanged(value: FragmentEvent) = callback(value)
}
