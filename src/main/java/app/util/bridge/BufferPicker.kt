/*
 * A picker whose n0 returns PickResult.EMPTY for every variant; variant only changes toString,
 * which gives the class name for 0 and a fixed label otherwise.
 */
package app.util.bridge

import checks.Guards
import rpc.PickResult

class BufferPicker(@JvmField var variant: Int) : kotlin.jvm.internal.p_2() {

    constructor() : this(0)

    override fun n0(args: PickArgs): PickResult = when (variant) {
        0 -> PickResult.EMPTY
        else -> PickResult.EMPTY
    }

    override fun toString(): String = when (variant) {
        0 -> Guards.kotlinClassOf(BufferPicker::class.java).toString()
        else -> "BUFFER_PICKER"
    }
}
