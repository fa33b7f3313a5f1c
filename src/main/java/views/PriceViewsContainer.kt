/*
 * A plain FrameLayout that carries the user's currency settings.
 */
package views

import android.content.Context
import android.widget.FrameLayout
import data.storage.CurrencyPrefs

/** The container of a product's price views, priced in the user's currency ([userCurrency]). */
class PriceViewsContainer(context: Context) : FrameLayout(context) {

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var userCurrency: CurrencyPrefs
}
