/*
 * Feeds a RecyclerView from the public items list. Every row uses the same tile view. On bind, the
 * tile is filled with the category's name and image, and each tap goes to the optional onItemClick
 * lambda.
 */
package app.home.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SimpleViewHolder
import com.elmerio.models.StoreCategory
import home.sections.ImageTextTileView
import utils.LayoutUtils

/**
 * The grid of a home page categories section (home.sections.StaggeredSectionViewHolder): each
 * category a tile of its image under its name; a tap reports the category and its position.
 */
class StaggeredSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter only reads this list, so the caller fills it and must notify the adapter after
     * any change.
     */
    val items = ArrayList<StoreCategory>()
    var onItemClick: ((StoreCategory, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * The id equals the position: the third tile has id 2, so an id belongs to a slot rather than
     * to a category.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleViewHolder(ImageTextTileView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = items[position]
        (holder.itemView as ImageTextTileView).apply {
            textView.text = category.name
            LayoutUtils.loadImage(imageView, category.image)
            // The listener is replaced on every bind and captures the position at bind time, so a
            // recycled tile never reports the category it showed before.
            setOnClickListener { onItemClick?.invoke(category, position) }
        }
    }
}
