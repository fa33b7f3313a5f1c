package com.elmerio.features.store.productsCategory

import android.content.res.Resources
import com.elmerio.models.Price

/**
 * Splash-time state the products category screen reads: the fixed "ChosenProducts" list and
 * whether the device screen is small.
 */
object SplashStyler {

    /** The chosen products shown when the screen opens with showAllType "ChosenProducts". */
    var gta3Products: ArrayList<ChosenProduct>? = null

    /** Whether the screen is narrower than 360dp. */
    fun isSmallScreen(): Boolean = Resources.getSystem().configuration.screenWidthDp < 360

    /** One chosen product as the splash data lists it. */
    data class ChosenProduct(
        val id: String,
        val name: String?,
        val price: Price?,
        val priceWithoutDiscount: Price?,
        val image: String?,
    )
}
