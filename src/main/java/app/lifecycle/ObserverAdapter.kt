/*
 * A generic lambda-to-Observer bridge; onChanged passes each value straight to the callback
 * whatever the kind.
 */
package app.lifecycle

import androidx.lifecycle.Observer

/**
 * Observer that hands each value to [callback]; [kind] is the role the screen creates it with.
 */
class ObserverAdapter<T>(
    private val callback: (T) -> Unit,
    val kind: Int,
) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
