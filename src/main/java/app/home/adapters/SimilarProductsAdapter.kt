/*
 * Shows related products in the product group item layout, each with its thumbnail and name. A
 * cell tap reports its product through onProductClick. setItems replaces the whole list and
 * refreshes the adapter, and the ids come from the products.
 */
package app.home.adapters

import adapters.ProductGroupAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * The "maybe you like" products under a product's details, each shown with its image and name; a
 * tap on a cell goes to [onProductClick]. The other callbacks are held for the owner.
 */
class SimilarProductsAdapter : RecyclerView.Adapter<ProductGroupAdapter.GroupItemHolder>() {

    val items = ArrayList<Product>()

    var onProductClick: ((Any?) -> Unit)? = null
    var onRelatedProductAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductSecondaryAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductExtraAction: ((Any?, Any?) -> Unit)? = null

    /** Shows the products of [list] in place of the current items. */
    fun setItems(list: List<Any>) {
        items.clear()
        // Drops entries that are not Products without notice. For example, three entries where one
        // is a String give two cells.
        items.addAll(list.filterIsInstance<Product>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupAdapter.GroupItemHolder =
        ProductGroupAdapter.GroupItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_group, parent, false)
        )

    override fun onBindViewHolder(holder: ProductGroupAdapter.GroupItemHolder, position: Int) {
        val product = items[position]
        // Each bind loads this product's thumbnail into the reused image view.
        holder.image.loadImage(product.thumbnail)
        holder.name.text = product.name
        // The listener captures the bound product. onProductClick is read only on a tap, so it can
        // be set after binding.
        holder.itemView.setOnClickListener { onProductClick?.invoke(product) }
    }
}
