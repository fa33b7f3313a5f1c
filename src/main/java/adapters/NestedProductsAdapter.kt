/*
 * Lists products with image and name, reusing ProductGroupAdapter's holder and item layout so both
 * lists share one cell; the owner fills items directly and notifies the adapter, since nothing
 * here does.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * The products listed inside a product-details section, each shown with its image and name.
 */
class NestedProductsAdapter : RecyclerView.Adapter<ProductGroupAdapter.GroupItemHolder>() {

    val items = ArrayList<Product>()

    /** Set by the product-details adapter and kept here. */
    var onProductClick: ((Any?) -> Unit)? = null
    var onRelatedProductAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductSecondaryAction: ((Any?, Any?) -> Unit)? = null
    var onRelatedProductExtraAction: ((Any?, Any?) -> Unit)? = null
    var onHolderAction: ((Any?) -> Unit)? = null
    var isLoading = false

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    /**
     * Inflates item_product_group, the layout whose iv_product and tv_name views GroupItemHolder
     * requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupAdapter.GroupItemHolder =
        ProductGroupAdapter.GroupItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_group, parent, false)
        )

    /**
     * Binding only sets the image and name; no click listener is set on the row.
     */
    override fun onBindViewHolder(holder: ProductGroupAdapter.GroupItemHolder, position: Int) {
        val product = items[position]
        holder.image.loadImage(product.thumbnail)
        holder.name.text = product.name
    }
}
