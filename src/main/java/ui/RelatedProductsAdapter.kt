/*
 * Shows products with ProductGroupAdapter's holder and the item_product_group layout. Callers fill
 * the public items list directly and have to notify the adapter themselves, because no method here
 * does.
 */
package ui

import adapters.ProductGroupAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * The related products listed under a product's details, each shown with its image and name.
 */
class RelatedProductsAdapter : RecyclerView.Adapter<ProductGroupAdapter.GroupItemHolder>() {

    /**
     * The adapter reads this list in place and never copies it.
     */
    val items = ArrayList<Product>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGroupAdapter.GroupItemHolder =
        ProductGroupAdapter.GroupItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_group, parent, false)
        )

    override fun onBindViewHolder(holder: ProductGroupAdapter.GroupItemHolder, position: Int) {
        // The position indexes items directly, so items must not shrink without a matching notify.
        val product = items[position]
        holder.image.loadImage(product.thumbnail)
        holder.name.text = product.name
    }
}
