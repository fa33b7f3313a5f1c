/*
 * Shows file attachments in a RecyclerView. Each row is an AttachmentView inside an
 * ItemViewHolder, filled from the entry of items at the same position.
 */
package app.order.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ItemViewHolder
import app.order.view.AttachmentView
import com.elmerio.models.OrderProduct

class FileAttachmentAdapter(
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as AttachmentView
        // Each entry of items must be an OrderProduct.Files, or the cast fails when the row is
        // bound.
        view.setData(items[position] as OrderProduct.Files)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(AttachmentView(parent.context))
    }
}
