package app.product.details

import app.network.FragmentAction
import com.elmerio.models.ProductDetails
import kotlinx.parcelize.Parcelize

/** Carries the product's size guides to the screen that shows the size guide sheet. */
@Parcelize
data class SizeGuideState(val data: ArrayList<ProductDetails.SizeGuides>) : FragmentAction
