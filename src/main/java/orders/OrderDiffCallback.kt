/*
 * Lets the paging adapter tell moves from changes: equal ids mark the same order, and the equals
 * check decides whether its row redraws.
 */
package orders

import androidx.recyclerview.widget.DiffUtil
import com.elmerio.models.Order

/** Compares orders of the paged orders list: same id is the same order, equality the same contents. */
object OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
}
