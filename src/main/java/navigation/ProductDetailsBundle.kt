package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import com.elmerio.models.ProductDetails

/**
 * Arguments of the product details screen for this product: the product under "product", which the
 * screen reads. [isDigitalCardsView] tells that the screen is shown inside the digital cards sheet;
 * the screen reads no flag for it.
 */
@Suppress("UNUSED_PARAMETER")
fun ProductDetails.toBundle(isDigitalCardsView: Boolean): Bundle = bundleOf("product" to this)
