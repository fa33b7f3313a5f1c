/*
 * Sets up an offer-header row that fills the width and wraps its height. The 16dp value goes
 * through setMargins, so it spaces the row from its neighbours rather than insetting its content.
 */
package app.product.sections

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfferHeaderBinding
import app.di.LayoutSize
import extensions.createLayoutParams
import extensions.dpToPx

class MarginPaddedViewHolder(val binding: OfferHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        val padding = dpToPx(16f)
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            padding,
            padding,
            padding,
            padding
        )
    }
}
