/*
 * Binds each media entry of a product to a pager page: the image loads into the page, and the tap
 * handler is chosen by the entry's kind. The page's own onMediaClick is routed to onImageClick
 * together with the holder's current position.
 */
package ok

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductMediaBinding
import app.di.AppUtils
import com.elmerio.models.ProductDetails
import extensions.loadImage
import product.group.Image3dClickListener
import product.group.ProductMediaViewHolder
import product.group.VideoClickListener

/**
 * Pager of a product's images and videos, one full-size [ProductMediaViewHolder] each. A tap on a
 * 3D model opens its viewer sheet; a tap on any other media reports the position, the media url
 * and its type through [onImageClick].
 */
class ProductImagesAdapter : RecyclerView.Adapter<ProductMediaViewHolder>() {

    private val items = ArrayList<ProductDetails.Image>()

    var onImageClick: ((Int, String, ProductDetails.ImageType) -> Unit)? = null

    /**
     * Shows [images]; with [shouldRemoveNoImage] the entries without a url or thumbnail are left
     * out. The pager draws no back button of its own, so [hasBackButton] changes nothing here.
     */
    fun setItems(images: ArrayList<ProductDetails.Image>, shouldRemoveNoImage: Boolean, hasBackButton: Boolean) {
        items.clear()
        // An entry stays when either its url or its thumbnail is set; without the flag every entry
        // is kept.
        items.addAll(if (shouldRemoveNoImage) images.filter { it.url != null || it.thumbnail != null } else images)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductMediaViewHolder =
        ProductMediaViewHolder(ProductMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ProductMediaViewHolder, position: Int) {
        val item = items[position]
        // Entries without a type are treated as images.
        val type = item.type ?: ProductDetails.ImageType.Image
        // A video shows its thumbnail.
        holder.binding.ivMedia.loadImage(if (type == ProductDetails.ImageType.Video) item.thumbnail else item.url ?: item.thumbnail)
        // bindingAdapterPosition is read when the tap happens, so the reported position follows
        // later inserts or moves.
        holder.onMediaClick = { url, mediaType -> onImageClick?.invoke(holder.bindingAdapterPosition, url, mediaType) }
        // A 3D url takes priority over the type, so a video with a 3D url opens the 3D viewer; a
        // plain image reports an empty string when its url is null.
        val click: (View) -> Unit = when {
            !item.threeDImage_url.isNullOrEmpty() -> Image3dClickListener(holder, item)
            type == ProductDetails.ImageType.Video -> VideoClickListener(holder, item)
            else -> { _ -> holder.onMediaClick?.invoke(item.url ?: "", type) }
        }
        AppUtils.setOnClick(holder.binding.root, click)
    }
}
