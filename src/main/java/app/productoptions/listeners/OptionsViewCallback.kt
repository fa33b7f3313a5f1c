/*
 * Forwards a value received as a plain function call to OptionsView.onValueSelected as a Long,
 * converting it according to mode.
 */
package app.productoptions.listeners

import com.elmerio.features.store.productOptions.views.OptionsView

class OptionsViewCallback(
    val view: OptionsView,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            // Mode 0 receives any number, the others a nullable Long
            0 -> view.onValueSelected((value as Number).toLong())
            else -> {
                // A null is ignored here, while any value that is not a Long fails the cast.
                val selected = value as Long?
                if (selected != null) {
                    view.onValueSelected(selected)
                }
            }
        }
    }
}
