/*
 * Shows StoreAbout entries as ContactCell rows, each wrapped in a SimpleViewHolder, and reports
 * taps through clickListener. submitList swaps in the whole list and redraws every row.
 */
package app.menutheme.contactsheet

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.models.StoreAbout

import app.callbacks.SimpleViewHolder

class StoreAboutAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<StoreAbout>()
    var clickListener: ((StoreAbout?) -> Unit)? = null

    /** Shows [list] in place of the current rows; null shows none. */
    fun submitList(list: List<StoreAbout>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    /**
     * Ids come from the hash of the entry's id. Entries without an id all get 0.
     */
    override fun getItemId(position: Int): Long = items[position].id?.hashCode()?.toLong() ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder always builds a ContactCell as the item view.
        val cell = holder.itemView as ContactCell
        val item = items[position]
        cell.setData(item)
        // The listener is replaced on every bind and reads items[position] when tapped, not when
        // bound.
        cell.setOnClickListener {
            clickListener?.invoke(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = ContactCell(parent.context)
        return SimpleViewHolder(itemView)
    }
}
