package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.view.OrderDetailsView
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderShipmentModel

/**
 * The groups of an order's details screen, one [OrderDetailsView] per shipment (or the items left
 * without shipment). The screen fills [dataList] in place and notifies the change itself.
 */
class OrderDetailsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataList: MutableList<OrderShipmentModel> = ArrayList()

    /** Click on a product of the order. */
    var onProductClick: ((OrderProduct) -> Unit)? = null
    /** Click on a tracking link. */
    var onTrackingClick: ((String?) -> Unit)? = null
    /** Click on a group: its position and the group. */
    var onShipmentClick: ((Int, OrderShipmentModel) -> Unit)? = null

    override fun getItemCount(): Int = dataList.size

    /** A group's id is the hash of its shipment id (0 for the items without shipment). */
    override fun getItemId(position: Int): Long = dataList[position].shipment?.id.hashCode().toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(OrderDetailsView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        (holder.itemView as OrderDetailsView).setOrderDetailsData(item)
        holder.itemView.setOnClickListener { onShipmentClick?.invoke(holder.bindingAdapterPosition, item) }
    }
}
