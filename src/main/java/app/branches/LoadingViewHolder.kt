/*
 * Styles a list cell as a full-width card with a white rounded background, an 8dp corner radius
 * and a dashed border in the primary color. The cell's label is also tinted with the primary
 * color.
 */
package app.branches

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellLoginOrAddAddressBinding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.LanguageWords
import data.storage.LanguageWordsPrefs
import utils.LayoutUtils
import utils.ShapeFactory

class LoadingViewHolder(val binding: CellLoginOrAddAddressBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val languageWords: LanguageWords =
        LanguageWordsPrefs(binding.root.context).getLanguageWords()
    init {
        itemView.layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        val solidColor = LayoutUtils.getColor(R.color.white, itemView)
        val shape = ShapeFactory.createDrawable(0, 0, -1, LayoutUtils.dpToPxFloat(8f))
        // The white fill is applied only when the resolved color is nonzero, so a result of 0
        // leaves the shape's default fill.
        if (solidColor != 0) {
            shape.setColor(ColorStateList.valueOf(solidColor))
        }
        itemView.background = shape

        // Dashed border in the primary color
        val strokeWidth = 3
        val strokeColor = LayoutUtils.getPrimaryColor()
        val dashWidth = 15f
        val dashGap = 10f
        // The cast works because the background is the shape set just above, and shape is a
        // GradientDrawable since it accepts setColor with a ColorStateList.
        val dashedBackground = itemView.background as GradientDrawable
        // The stroke width is 3 raw pixels rather than dp, drawn as 15px dashes separated by 10px
        // gaps.
        dashedBackground.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        itemView.background = dashedBackground

        binding.tvLabel.setTextColor(LayoutUtils.getPrimaryColor())

    }
}
