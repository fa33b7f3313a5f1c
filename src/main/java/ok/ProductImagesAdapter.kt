package ok

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ProductDetails
import extensions.loadImage
import utils.LayoutUtils

/**
 * Pager of a product's images and videos, one full-size cell each. A tap reports the position,
 * the media url and its type through [onImageClick].
 */
class ProductImagesAdapter : RecyclerView.Adapter<ProductImagesAdapter.ImageHolder>() {

    private val items = ArrayList<ProductDetails.Image>()

    var onImageClick: ((Int, String, ProductDetails.ImageType) -> Unit)? = null

    /**
     * Shows [images]; with [shouldRemoveNoImage] the entries without a url or thumbnail are left
     * out. The pager draws no back button of its own, so [hasBackButton] changes nothing here.
     */
    fun setItems(images: ArrayList<ProductDetails.Image>, shouldRemoveNoImage: Boolean, hasBackButton: Boolean) {
        items.clear()
        items.addAll(if (shouldRemoveNoImage) images.filter { it.url != null || it.thumbnail != null } else images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = LayoutUtils.recyclerLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ImageHolder(image)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        val item = items[position]
        val type = item.type ?: ProductDetails.ImageType.Image
        // A video shows its thumbnail and reports its video url.
        val url = if (type == ProductDetails.ImageType.Video) item.videoUrl else item.url
        holder.image.loadImage(if (type == ProductDetails.ImageType.Video) item.thumbnail else item.url ?: item.thumbnail)
        holder.image.setOnClickListener { onImageClick?.invoke(holder.bindingAdapterPosition, url ?: "", type) }
    }

    /** One cell: the image. */
    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
