/*
 * Shows a group's products with image and name. setItems copies the list and redraws all rows
 * unless nothing changed; binding then gives each row a click that reports the product and its
 * current position to listener, or no click when the stored flag is false.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import extensions.loadImage

/**
 * List of the products of a product group (a product's consisted products). [listener] gets the
 * tapped product and its position; with showSelection false the items are not tappable.
 */
class ProductGroupAdapter : RecyclerView.Adapter<ProductGroupAdapter.GroupItemHolder>() {

    private val items = ArrayList<Product>()
    /**
     * Null until the first setItems; null counts as showing selection, and only false makes rows
     * untappable.
     */
    private var showSelection: Boolean? = null

    var listener: ((Product, Int) -> Unit)? = null

    /** Replaces the items; without [force], the same list set again is not redrawn. */
    fun setItems(items: ArrayList<Product>, showSelection: Boolean?, force: Boolean) {
        // List equality is element by element, so a new list holding equal products also counts as
        // unchanged.
        if (!force && items == this.items && showSelection == this.showSelection) return
        this.showSelection = showSelection
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupItemHolder =
        GroupItemHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_group, parent, false)
        )

    override fun onBindViewHolder(holder: GroupItemHolder, position: Int) {
        val product = items[position]
        holder.image.loadImage(product.thumbnail)
        holder.name.text = product.name
        if (showSelection != false) {
            holder.itemView.setOnClickListener {
                // Reads the position at click time rather than the bound one, so a row moved since
                // binding reports its current product; NO_POSITION, as for a row being removed, is
                // ignored.
                val current = holder.bindingAdapterPosition
                if (current != RecyclerView.NO_POSITION) listener?.invoke(items[current], current)
            }
        } else {
            holder.itemView.setOnClickListener(null)
            // Clearing the listener alone would leave the view clickable from an earlier bind, so
            // clickability is turned off too.
            holder.itemView.isClickable = false
        }
    }

    /** One product of the group: its image and name. */
    class GroupItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = ViewCompat.requireViewById(view, R.id.iv_product)
        val name: TextView = ViewCompat.requireViewById(view, R.id.tv_name)
    }
}
