/*
 * submitList replaces all items and redraws everything, and binding shows each favourite's product
 * and wires four buttons. Row and add-to-cart taps pass the inner product and do nothing when it
 * is missing, while favourite and remove taps pass the whole favourite entry.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * Grid of the shopper's favourite products: image, name and price, with buttons to add the product
 * to the cart, toggle the favourite and remove it. Item ids are the product ids.
 */
class WishListAdapter : RecyclerView.Adapter<WishListAdapter.ViewHolder>() {

    /**
     * An entry may lack its product, and then its row shows no name or price.
     */
    val items = ArrayList<Product.Favorite>()

    var onItemClick: ((Product) -> Any?)? = null
    var onAddToCartClick: ((Product) -> Any?)? = null
    var onFavoriteClick: ((Product.Favorite) -> Unit)? = null
    var onRemoveClick: ((Product.Favorite) -> Unit)? = null

    /** Shows [list] in place of the current items. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Product.Favorite>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Entries without a product return NO_ID (-1).
     */
    override fun getItemId(position: Int): Long = items[position].product?.id ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cell_wish_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val product = item.product
        holder.ivProduct.loadImage(product?.thumbnail)
        holder.tvName.text = product?.name
        // The sale price wins over the regular price, and formatPrice of the chosen price gives
        // the text.
        holder.tvPrice.text = (product?.salePrice ?: product?.regularPrice)?.formatPrice()
        // Listeners are set on every bind so a recycled holder acts on its new item, not its
        // previous one.
        holder.itemView.setOnClickListener { product?.let { onItemClick?.invoke(it) } }
        holder.btnAddToCart.setOnClickListener { product?.let { onAddToCartClick?.invoke(it) } }
        holder.ivFavorite.setOnClickListener { onFavoriteClick?.invoke(item) }
        holder.ivRemove.setOnClickListener { onRemoveClick?.invoke(item) }
    }

    /** The views of one favourite product (layout cell_wish_list). */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * findViewById gives null if cell_wish_list lacks an id, which fails here at creation
         * because these fields are non-null.
         */
        val ivProduct: ImageView = view.findViewById(R.id.iv_product)
        val ivFavorite: ImageView = view.findViewById(R.id.iv_favorite)
        val ivRemove: ImageView = view.findViewById(R.id.iv_remove)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val tvPrice: TextView = view.findViewById(R.id.tv_price)
        val btnAddToCart: View = view.findViewById(R.id.btn_add_to_cart)
    }
}
