/*
 * Subclasses choose only the cell layout; the screen fills items and sets the callbacks, binding
 * shows image, name and a price text, and row taps go to onItemClick with the row's position.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * Base of the products category lists: holds the products and the screen's callbacks, and shows
 * each product's image, name and price in the cell layout [cellLayout].
 */
abstract class ProductsAdapter(@LayoutRes private val cellLayout: Int) :
    RecyclerView.Adapter<ProductsAdapter.ProductHolder>() {

    /**
     * Filled from outside; this class never notifies RecyclerView of changes itself.
     */
    val items = ArrayList<Product>()
    var onItemClick: ((Product, Int) -> Unit)? = null
    var onCartClick: ((Int) -> Unit)? = null
    var onLoadMore: (() -> Unit)? = null
    var onWishlistClick: ((Int, Long) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder =
        ProductHolder(LayoutInflater.from(parent.context).inflate(cellLayout, parent, false))

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = items[position]
        holder.image.loadImage(product.thumbnail)
        holder.name.text = product.name
        // Prefers the sale price over the regular one, and missing parts become empty, e.g. amount
        // 12.5 with no currency shows "12.5 ", while no price at all leaves the text null.
        holder.price.text = (product.salePrice ?: product.regularPrice)?.let { "${it.amount ?: ""} ${it.currency ?: ""}" }
        // The position is read at click time, so it can be NO_POSITION (-1) if the row is being
        // removed.
        holder.itemView.setOnClickListener { onItemClick?.invoke(product, holder.bindingAdapterPosition) }
    }

    /** A product cell: image, name and price. */
    class ProductHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.product_image)
        val name: TextView = ViewCompat.requireViewById(view, R.id.product_name)
        val price: TextView = ViewCompat.requireViewById(view, R.id.product_price)
    }
}
