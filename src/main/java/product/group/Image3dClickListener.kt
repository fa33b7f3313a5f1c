/*
 * Click handler that opens the holder's 3D viewer with the image's 3D URL, or with an empty string
 * when that URL is null.
 */
package product.group

import android.view.View
import com.elmerio.models.ProductDetails

class Image3dClickListener(private val holder: ProductMediaViewHolder, private val image: ProductDetails.Image) : Function1<View, Unit> {
    override fun invoke(it: View) {
        holder.openImage3D(image.threeDImage_url ?: "")
    }
}
