/*
 * Builds the bundle for a product details destination. The bundle holds a ProductDetails with only
 * the product's id set, so the screen receives an id rather than the full product.
 */
package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

/**
 * Arguments of the product details screens: the product to show, under "product", which both
 * the screen and its digital-cards sheet read.
 */
object ProductDetailsUtils {
    fun buildArguments(product: Product, isDigitalCardsView: Boolean): Bundle =
        bundleOf("product" to ProductDetails(id = product.id))
}
