/*
 * Handles a tap on a slider item. A video opens through AppUtils.playVideo, and anything else
 * starts ImageSliderZoomActivity with the product's non-video URLs and the index to open. Because
 * videos are left out of that list, the tapped position is remapped to its index among the kept
 * items.
 */
package product.details

import android.content.Intent
import app.databinding.ProductDetailsBinding3
import app.di.AppUtils
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.models.ProductDetails

class ProductImageClickListener(
    val binding: ProductDetailsBinding3,
    val product: ProductDetails
) : (Int, String, ProductDetails.ImageType) -> Unit {

    override fun invoke(position: Int, url: String, imageType: ProductDetails.ImageType) {
        if (imageType == ProductDetails.ImageType.Video) {
            binding.root.context?.let { context ->
                AppUtils.playVideo(context, url)
            }
        } else if ((product.images ?: arrayListOf()).isEmpty().not()) {
            // Videos are left out of the zoomable slider
            var sliderPosition = position
            val images = arrayListOf<String>().apply {
                product.images?.forEachIndexed { index, item ->
                    if (item.type != ProductDetails.ImageType.Video) {
                        // Read before add, so it is the index in the kept list; with image, video,
                        // image and a tap on position 2, the zoom view opens at 1. A null URL is
                        // passed as an empty string.
                        if (index == position) sliderPosition = size
                        add(item.url ?: "")
                    }
                }
            }
            val context = binding.root.context
            val intent = Intent(context, ImageSliderZoomActivity::class.java)
            intent.putExtra("position", sliderPosition)
            intent.putStringArrayListExtra("images", images)
            context.startActivity(intent)
        }
    }

}
