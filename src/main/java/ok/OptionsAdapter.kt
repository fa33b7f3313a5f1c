package ok

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextView

/**
 * List of the options chosen for a product ("name: value" rows). A map option reports its place
 * through [selection], a file or image option its file name through [callback]. The Int argument
 * is the caller's list kind (0 or 1); it does not change the rows.
 */
class OptionsAdapter(type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = arrayListOf<SelectedOption>()

    var hasOptions = false

    var callback: ((url: String) -> Unit)? = null

    var selection: ((location: Any, address: String) -> Unit)? = null

    fun replaceItems(newItems: List<SelectedOption>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView as ElmerioTextView
        view.text = "${item.name}: ${item.valueName}"
        view.setOnClickListener {
            when {
                item.isMap == true -> item.value?.let { selection?.invoke(it, item.mapDescription ?: "") }
                item.isFile == true -> callback?.invoke(item.value.toString().removePrefix("[").removeSuffix("]"))
            }
        }
    }
}
