/*
 * Adapts a Kotlin function to a Play services OnSuccessListener by passing each success result
 * straight to it. Every type value takes the same path.
 */
package app.address.listeners

import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallbackAdapter(val function: Function1<in Any?, Unit?>, val type: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(obj: Any?) {
        when (type) {
            0 -> this.function.invoke(obj)
            1 -> this.function.invoke(obj)
            2 -> this.function.invoke(obj)
            else -> this.function.invoke(obj)
        }
    }
}
