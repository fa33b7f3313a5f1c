/*
 * Handles a tap on a product media item. Videos are played directly from their URL. Images open a
 * zoomable slider activity that receives only the non-video URLs, starting at the tapped image's
 * position within that filtered list.
 */
package product.details

import app.databinding.ProductImagesBinding
import com.elmerio.features.store.productDetails.subControllers.imageSliderZoom.ImageSliderZoomActivity
import com.elmerio.models.ProductDetails
import app.di.AppUtils.playVideo

class ImageClickHandler(
    private val imagesBinding: ProductImagesBinding,
    private val product: ProductDetails
) : (Int, String, ProductDetails.ImageType) -> Unit {
    override fun invoke(pos: Int, url: String, imageType: ProductDetails.ImageType) {
        if (imageType == ProductDetails.ImageType.Video) {
            imagesBinding.root.context?.let {
                playVideo(it, url)
            }
            return
        }

        // Nothing to open without images
        if ((product.images ?: arrayListOf()).isEmpty()) {
            return
        }

        // Videos are filtered out, so pos is shifted back by the number of videos that come
        // before the tapped image.
        val sliderPos = pos - (product.images?.take(pos)?.count { it.type == ProductDetails.ImageType.Video } ?: 0)
        val arrayData = arrayListOf<String>()
        product.images?.forEach {
            if (it.type != ProductDetails.ImageType.Video)
                // A missing url is added as an empty string rather than skipped, which keeps the
                // indices in step with sliderPos.
                arrayData.add(it.url ?: "")
        }

        val intent = ImageSliderZoomActivity.createIntent(
            imagesBinding.root.context,
            sliderPos,
            arrayData
        )
        imagesBinding.root.context.startActivity(intent)
    }
}
