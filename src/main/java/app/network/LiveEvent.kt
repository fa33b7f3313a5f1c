/*
 * Each observer is wrapped so it fires only while the pending flag is raised; setValue raises the
 * flag, and the first delivery clears it.
 */
package app.network

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData of [FragmentAction] used as a single-event channel: each value set is delivered
 * once, not again when an observer comes back (rotation, back stack).
 */
class LiveEvent : MutableLiveData<FragmentAction>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in FragmentAction>) {
        // compareAndSet lets only one wrapped observer through per value, so a second observer, or
        // one that re-attaches later, is skipped.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    @MainThread
    override fun setValue(value: FragmentAction?) {
        // The flag must be raised before super.setValue, because that call dispatches to active
        // observers at once.
        pending.set(true)
        super.setValue(value)
    }
}
