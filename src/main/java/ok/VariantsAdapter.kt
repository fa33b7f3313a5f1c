/*
 * Shows each string in items as a text row; the caller fills items directly and the adapter is not
 * notified of changes, so the caller has to call notify itself.
 */
package ok

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.views.widgets.ElmerioTextView

/**
 * List of a product's variants, one text row each, as the product-details rows hold it.
 */
class VariantsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<String>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ElmerioTextView).text = items[position]
    }
}
