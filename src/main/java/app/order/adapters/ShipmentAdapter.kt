/*
 * Lists order shipments in a RecyclerView, drawing each one with an OrderDetailsView. Callers fill
 * shipments and set the three click callbacks. Each bind copies the adapter's current callbacks
 * onto the row, so a change to them shows up on rows bound after it.
 */
package app.order.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemViewHolder
import app.order.view.OrderDetailsView
import com.elmerio.models.OrderShipmentModel

class ShipmentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Entries must be OrderShipmentModel, because both getItemId and onBindViewHolder cast each
     * one.
     */
    val shipments = ArrayList<Any>()
    var onItemClick: ((Any?) -> Unit)? = null
    var onDownloadFileClicked: ((Any?) -> Unit)? = null
    var onLocationClicked:((location:Any?,shipmentId:Any?)->Unit)? = null

    override fun getItemCount(): Int {
        return shipments.size
    }

    /**
     * RecyclerView uses this id only when setHasStableIds(true) is set on the adapter.
     */
    override fun getItemId(position: Int): Long {
        // A missing shipment id hashes to 0
        return (shipments[position] as OrderShipmentModel).shipment?.id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as OrderDetailsView
        val item = shipments[position] as OrderShipmentModel
        view.setOrderDetailsData(item)
        // Callbacks are reassigned on every bind so a recycled row never keeps the ones set for
        // its previous item, including a null that has since replaced them.
        view.onItemClick  =  onItemClick
        view.onDownloadFileClicked = onDownloadFileClicked
        view.onLocationClicked = onLocationClicked
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(OrderDetailsView(parent.context))
    }

}
