/*
 * Shows an order shipment's products as rows, each row a plain OrderProductView, and diffs
 * submitted lists by id. Each bind fills the row and rewires its callbacks. Those callbacks read
 * this adapter's listener properties only when a click happens, so listeners can be set or
 * replaced at any time without rebinding.
 */
package products

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.order.view.OrderProductView
import com.elmerio.models.OrderProduct
import com.elmerio.models.Product

/**
 * List of the products of an order shipment, one [OrderProductView] each. The Int argument is the
 * caller's list kind. A click on a row reports its product through [onItemClick], a file
 * of an option through [onDownloadFileClicked].
 */
class ProductListAdapter(type: Int) :
    ListAdapter<OrderProduct, RecyclerView.ViewHolder>(DIFF) {

    var onItemClick: ((Product) -> Unit)? = null

    var onDownloadFileClicked: ((String) -> Unit)? = null

    var onProductCopy: ((List<OrderProduct>) -> Unit)? = null

    /** A map option of a product reports its place and address. */
    var onLocationClicked: ((Any, String) -> Unit)? = null

    /**
     * A row without an id reports NO_ID; RecyclerView only uses these ids once stable ids are
     * turned on.
     */
    override fun getItemId(position: Int): Long = getItem(position).id ?: RecyclerView.NO_ID

    /**
     * Every row has the same view type, so one anonymous holder around a fresh OrderProductView
     * serves all positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(OrderProductView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view = holder.itemView as OrderProductView
        view.setOrderDetailsData(item)
        view.onDownloadFileClicked = { onDownloadFileClicked?.invoke(it) }
        view.onLocationClicked = { location, address -> onLocationClicked?.invoke(location, address) }
        // A row whose order product has no product ignores the click.
        view.onClick = { item.product?.let { onItemClick?.invoke(it) } }
        // The row's own click listener runs the onClick just set, so a recycled row always reports
        // the item it currently shows.
        view.setOnClickListener { view.onClick?.invoke() }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<OrderProduct>() {
            // A matching id means the same row; the contents check relies on OrderProduct's
            // equals, and the row redraws only when that reports a change.
            override fun areItemsTheSame(oldItem: OrderProduct, newItem: OrderProduct) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: OrderProduct, newItem: OrderProduct) = oldItem == newItem
        }
    }
}
