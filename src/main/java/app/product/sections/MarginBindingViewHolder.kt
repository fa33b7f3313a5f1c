/*
 * Wraps a MarginBinding layout in a holder whose root fills the parent width, wraps its content
 * height and gets a 16dp margin on all four sides, converted to pixels for the screen density.
 */
package app.product.sections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MarginBinding
import app.di.LayoutSize
import extensions.createLayoutParams
import extensions.dpToPx

class MarginBindingViewHolder(val binding: MarginBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        val margin = dpToPx(16f)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            margin,
            margin,
            margin,
            margin
        )
    }
}
