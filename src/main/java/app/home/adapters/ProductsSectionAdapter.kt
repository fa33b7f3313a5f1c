/*
 * Binds products to ProductCell views. Each cell's tap, image, add-to-cart and like callbacks
 * become one callback, tagged Item, Buy or Wishlist, with the position bound.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SimpleViewHolder
import app.product.ProductCell
import com.elmerio.features.store.homePage.TrackEventsEnum
import com.elmerio.models.Product

/**
 * The row of product cells of a home page products section (home.sections.ProductsSectionViewHolder):
 * a cell's tap, add-to-cart and like report the product, the part tapped and its position.
 */
class ProductsSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Product>()
    var onItemClick: ((Product, TrackEventsEnum.ProductBinding, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The product id serves as the item id.
     */
    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(ProductCell(parent.context, true))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = items[position]
        (holder.itemView as ProductCell).apply {
            // The position is captured at bind time, so it is only as current as the last bind.
            setOnClickListener { onItemClick?.invoke(product, TrackEventsEnum.ProductBinding.Item, position) }
            // The image callback reports the product the cell passes in, not the bound one, under
            // the same Item tag.
            argOnImageClick = { onItemClick?.invoke(it, TrackEventsEnum.ProductBinding.Item, position) }
            // Add-to-cart and like ignore their two arguments; the tag alone tells which was
            // tapped.
            argOnAddToCartClick = { _, _ -> onItemClick?.invoke(product, TrackEventsEnum.ProductBinding.Buy, position) }
            argOnBtnLikeClick = { _, _ -> onItemClick?.invoke(product, TrackEventsEnum.ProductBinding.Wishlist, position) }
            setData(product)
        }
    }
}
