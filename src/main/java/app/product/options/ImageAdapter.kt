/*
 * Keeps a list of image strings and always shows one cell more than it holds; the last cell is the
 * add cell. Every cell is the same 72dp frame built in code, with an image and a remove button in
 * the corner. Binding decides from the position whether a cell is the add cell or an image.
 * isOption routes clicks to one of two callback pairs.
 */
package app.product.options

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.ImageModel
import extensions.loadImage
import utils.LayoutUtils

/**
 * Horizontal strip of attached images followed by an add cell. Each image has a remove button.
 * With [isOption] the strip belongs to an image option of a product and reports through
 * [onUploadClick]/[onRemoveClick]; otherwise through [onAddClick]/[onItemRemove] with the position.
 */
class ImageAdapter(private val isOption: Boolean) : RecyclerView.Adapter<ImageAdapter.ImageCellHolder>() {

    /**
     * Holds only urls or paths; the adapter keeps its own copy and never shares the caller's list.
     */
    private val items = ArrayList<String>()

    var onUploadClick: (() -> Unit)? = null
    var onRemoveClick: (() -> Unit)? = null
    var onAddClick: (() -> Unit)? = null
    var onItemRemove: ((Int) -> Unit)? = null

    /** Shows the images of an option; entries without a url are skipped. */
    fun setImages(images: ArrayList<ImageModel>) {
        items.clear()
        // Only non-null urls are kept. With three images, one of them without a url, the strip
        // shows two images followed by the add cell.
        images.forEach { image -> image.url?.let { items.add(it) } }
        notifyDataSetChanged()
    }

    /** Shows the images at [paths] (local paths or urls). */
    fun setItems(paths: ArrayList<String>) {
        items.clear()
        items.addAll(paths)
        notifyDataSetChanged()
    }

    /**
     * The extra slot is the add cell, so an empty list still shows one cell.
     */
    override fun getItemCount(): Int = items.size + 1

    /**
     * With 2 images, positions 0 and 1 are images and position 2 is the add cell.
     */
    override fun getItemViewType(position: Int): Int = if (position == items.size) ADD_CELL else IMAGE_CELL

    /**
     * Both view types get the same layout; only binding tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageCellHolder {
        val size = LayoutUtils.dpToPx(72f)
        val cell = FrameLayout(parent.context)
        cell.layoutParams = LayoutUtils.recyclerLayoutParams(size, size)
        val image = ImageView(parent.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.layoutParams = LayoutUtils.frameLayoutParams(size, size)
        cell.addView(image)
        val remove = ImageView(parent.context)
        remove.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        val removeSize = LayoutUtils.dpToPx(20f)
        // A 20dp remove button pinned to the top-end corner of the 72dp cell.
        remove.layoutParams = LayoutUtils.frameLayoutParams(removeSize, removeSize, Gravity.TOP or Gravity.END)
        cell.addView(remove)
        return ImageCellHolder(cell, image, remove)
    }

    override fun onBindViewHolder(holder: ImageCellHolder, position: Int) {
        // Holders are recycled across both types, so each branch resets the remove button's
        // visibility and the click listeners.
        if (getItemViewType(position) == ADD_CELL) {
            holder.image.setImageResource(android.R.drawable.ic_input_add)
            holder.remove.visibility = ImageView.GONE
            holder.itemView.setOnClickListener {
                if (isOption) onUploadClick?.invoke() else onAddClick?.invoke()
            }
        } else {
            holder.image.loadImage(items[position])
            holder.remove.visibility = ImageView.VISIBLE
            // Clears a click listener this holder may still carry from being the add cell.
            holder.itemView.setOnClickListener(null)
            holder.remove.setOnClickListener {
                // bindingAdapterPosition is read when the button is clicked, not at bind time, so
                // earlier removals do not shift the reported index. In option mode no position is
                // passed.
                if (isOption) onRemoveClick?.invoke() else onItemRemove?.invoke(holder.bindingAdapterPosition)
            }
        }
    }

    /** One cell: the image and its remove button. */
    class ImageCellHolder(cell: FrameLayout, val image: ImageView, val remove: ImageView) : RecyclerView.ViewHolder(cell)

    /**
     * These codes only separate the add cell from image cells, so any two distinct values would
     * work.
     */
    private companion object {
        const val IMAGE_CELL = 0
        const val ADD_CELL = 1
    }
}
