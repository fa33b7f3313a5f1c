/*
 * Backs a one-argument callback. invoke passes its argument to a1.m0_2.B and then calls
 * requireReceiver, whose null-parameter check throws, so no call returns normally. Both kinds
 * follow the same path.
 */
package u0

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class ReceiverLambda(x: Float, y: Float, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    /** The receiver is never available here, so every variant fails its null check. */
    fun requireReceiver() {
        when (kind) {
            0 -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            else -> {
                Intrinsics.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
        }
    }

    /**
     * The argument reaches a1.m0_2.B before the receiver check, so that call's effects happen even
     * though invoke then throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                a1.m0_2.B(p1)
                requireReceiver()
                throw NullPointerException()
            }
            else -> {
                a1.m0_2.B(p1)
                requireReceiver()
                throw NullPointerException()
            }
        }
    }
}
