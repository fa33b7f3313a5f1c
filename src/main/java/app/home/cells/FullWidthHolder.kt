/*
 * Holder for an image-and-title cell whose root fills the parent's width and wraps its height, set
 * once when created.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTitleBinding
import app.di.LayoutSize
import extensions.createLayoutParams

class FullWidthHolder (val binding: ImageTitleBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams =
            createLayoutParams(widthMode = LayoutSize.FILL, heightMode = LayoutSize.WRAP)
    }
}
