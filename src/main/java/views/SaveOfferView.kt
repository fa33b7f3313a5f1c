/*
 * A plain FrameLayout carrying the user's currency settings.
 */
package views

import android.content.Context
import android.widget.FrameLayout
import data.storage.CurrencyPrefs

/** The view showing what an offer saves, priced in the user's currency ([userCurrency]). */
class SaveOfferView(context: Context) : FrameLayout(context) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var userCurrency: CurrencyPrefs
}
