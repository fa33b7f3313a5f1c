/*
 * Sets up a RecyclerView row from an IconTextBinding2 once, when the holder is built. The row
 * fills the parent's width, and the end icon gets a fixed grey colour and a 20 sp size. The start
 * icon gets an icon text that depends on the locale, a theme colour and a 14 sp size, but it
 * starts out hidden.
 */
package app.settings.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBinding2
import app.di.AppUtils
import app.di.LayoutSize
import utils.LayoutUtils
import com.badrsystems.lahmetak.R
import java.util.Locale

/**
 * ViewHolder for Arrow item
 */
class ArrowViewHolder(
    val binding: IconTextBinding2,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = LayoutUtils.itemLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.endIcon.setTextColor(0xff8a8a8a.toInt())
        binding.endIcon.setTextSize(20f)
        // An Arabic default locale picks a different icon code than any other language.
        val backArrow =
            if (Locale.getDefault().language == "ar") {
                AppUtils.iconText(0xea65)
            } else {
                AppUtils.iconText(0xea68)
            }
        binding.startIcon.setText(backArrow)
        binding.startIcon.setTextSize(14f)
        binding.startIcon.setVisibility(View.GONE)
        binding.startIcon.setTextColor(LayoutUtils.resolveColor(R.color.default_text_color, binding.startIcon))
    }
}
