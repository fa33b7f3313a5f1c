/*
 * Click handler that reports an image's video URL and type to the holder's onMediaClick. It
 * defaults to an empty URL and the Video type when those are null.
 */
package product.group

import android.view.View
import com.elmerio.models.ProductDetails

class VideoClickListener (private val holder: ProductMediaViewHolder, private val image: ProductDetails.Image) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.onMediaClick?.invoke(
            image.videoUrl ?: "",
            image.type ?: ProductDetails.ImageType.Video
        )
    }
}
