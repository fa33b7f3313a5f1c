/*
 * Serves two roles from one adapter: while the indicator list is empty it shows option rows, and
 * otherwise it shows page dots and ignores items. Both roles use a plain text view as the row.
 */
package ok

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.SelectedOption
import com.elmerio.views.widgets.ElmerioTextView
import extensions.dp
import utils.LayoutUtils
import utils.ShapeFactory

/**
 * List of the options chosen for a product ("name: value" rows). A map option reports its place
 * through [selection], a file or image option its file name through [callback]. The Int argument
 * is the caller's list kind (0 or 1); it does not change the rows. PagerIndicator fills
 * [getItemList] instead: then the rows are its page dots, the selected one in the store's colour.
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

    /**
     * Filled by the caller through getItemList; only its size is used, never its values.
     */
    private val indicators = arrayListOf<Int>()
    private var selectedPosition = 0

    /** The pages of a PagerIndicator, one dot each. */
    fun getItemList(): ArrayList<Int> = indicators

    /**
     * Notifies whatever adapter is attached to recyclerView, so the caller has to pass the view
     * that holds this adapter.
     */
    fun setSelectedPosition(position: Int, recyclerView: RecyclerView) {
        selectedPosition = position
        recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * A non-empty indicator list takes over the count; for example, 3 indicators and 5 items give
     * 3 rows.
     */
    override fun getItemCount(): Int = if (indicators.isNotEmpty()) indicators.size else items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(ElmerioTextView(parent.context, null)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (indicators.isNotEmpty()) {
            val color = if (position == selectedPosition) LayoutUtils.getPrimaryColor() else Color.LTGRAY
            (holder.itemView as ElmerioTextView).apply {
                // The text is cleared because a recycled row may still hold option text; an 8 dp
                // square with a 4 dp corner radius draws a round dot.
                text = ""
                minWidth = 8f.dp
                minHeight = 8f.dp
                background = ShapeFactory.createDrawable(color, 0, color, 4f.dp)
            }
            return
        }
        val item = items[position]
        val view = holder.itemView as ElmerioTextView
        view.text = "${item.name}: ${item.valueName}"
        view.setOnClickListener {
            when {
                // A map option reports its value and description; a file option strips the
                // brackets from its value's string form, so "[photo.jpg]" gives "photo.jpg". A tap
                // on any other option does nothing.
                item.isMap == true -> item.value?.let { selection?.invoke(it, item.mapDescription ?: "") }
                item.isFile == true -> callback?.invoke(item.value.toString().removePrefix("[").removeSuffix("]"))
            }
        }
    }
}
