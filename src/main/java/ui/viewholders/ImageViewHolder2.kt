/*
 * A RecyclerView holder for an image item that, at creation, sizes the image as a square, rounds
 * its corners by 8dp and sets its stroke to the primary color.
 */
package ui.viewholders

import android.content.res.ColorStateList
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageItemBinding
import extensions.dpToPx
import utils.dpToPxFloat
import utils.getPrimaryColor
import utils.setRadius

class ImageViewHolder2(val binding: ImageItemBinding, private val large: Boolean) : RecyclerView.ViewHolder(binding.root) {

    init {
        val radius = dpToPxFloat(8f)
        // The side is 60dp when large is true, otherwise 45dp, converted to pixels.
        val size = dpToPx(if (large) 60f else 45f)
        binding.image.apply {
            layoutParams.height = size
            layoutParams.width = size
            setRadius(radius, radius, radius, radius)
            // The single state list maps the enabled state to the primary color.
            strokeColor = ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_enabled)),
                intArrayOf(getPrimaryColor())
            )
        }
    }
}
