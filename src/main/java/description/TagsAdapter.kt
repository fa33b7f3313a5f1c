/*
 * List adapter of tag labels. setTags replaces the whole list and redraws it, and a tap on a row
 * hands its tag to the listener.
 */
package description

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.Tag

/** The product's tags, one label each; a tapped tag goes to the listener set by [setOnTagClick]. */
class TagsAdapter : RecyclerView.Adapter<TagsAdapter.TagHolder>() {

    private val tags = ArrayList<Tag>()
    private var onTagClick: ((Tag) -> Unit)? = null

    class TagHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    fun setOnTagClick(listener: (Tag) -> Unit) {
        onTagClick = listener
    }

    fun setTags(list: List<Tag>) {
        tags.clear()
        tags.addAll(list)
        // Redraws every row, since no difference between the old and new lists is worked out.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagHolder =
        TagHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val tag = tags[position]
        holder.view.text = tag.name
        // The listener is looked up at tap time, so one set after binding still applies; with none
        // set, the tap is ignored.
        holder.view.setOnClickListener { onTagClick?.invoke(tag) }
    }
}
