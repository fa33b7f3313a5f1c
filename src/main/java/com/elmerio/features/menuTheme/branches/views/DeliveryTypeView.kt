/*
 * A selectable card for one delivery option: the constructor inflates the layout into this view,
 * makes the card fill the parent's width and wrap its content's height, and draws a thin light
 * border on white with 8dp corners. The check icon gets a round backdrop tinted with the app's
 * primary color. Callers then call updateSelection to switch between this resting look and a
 * highlighted look.
 */
package com.elmerio.features.menuTheme.branches.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.ViewDeliveryTypeBinding
import com.badrsystems.lahmetak.R
import drawables.MenuDrawables
import extensions.createLayoutParams
import extensions.show
import extensions.textColor
import extensions.toColor
import extensions.toDp
import extensions.toDpFloat
import app.di.AppStyles
import app.di.LayoutSize
import theme.withOpacity

class DeliveryTypeView(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with attachToParent set to true adds the layout's views straight into this
     * ConstraintLayout.
     */
    var binding: ViewDeliveryTypeBinding = ViewDeliveryTypeBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        background = MenuDrawables.cornerStroke(
            strokeWidth = 1f.toDp(),
            strokeColor = R.color.lighter_border3.toColor(this),
            corner = 8f.toDpFloat(),
            backgroundColor = R.color.white.toColor(this)
        )
        binding.icCheck.background = MenuDrawables.cornerStroke(
            corner = 180f.toDpFloat(),
            backgroundColor = withOpacity(0.93f, AppStyles.primary)
        )
        // Drawable alpha runs from 0 to 255, so 35 leaves the round backdrop at about 14% opacity.
        binding.icCheck.background.alpha = 35
    }

    fun updateSelection(selected: Boolean) {
        binding.icCheck.isVisible = selected

        // Every call builds a new background. The unselected values match the ones set in init, so
        // a card that was never selected looks the same as a deselected one.
        background = if (selected) {
            binding.tvDeliveryIcon.show()
            binding.tvDeliveryName.show()
            MenuDrawables.cornerStroke(
                strokeWidth = 2f.toDp(),
                strokeColor = AppStyles.primary,
                corner = 8f.toDpFloat(),
                backgroundColor = AppStyles.primary
            )
        } else {
            // Text colors are set only in this unselected branch.
            binding.tvDeliveryIcon.setTextColor(textColor())
            binding.tvDeliveryName.setTextColor(R.color.default_text_color.toColor(this))
            MenuDrawables.cornerStroke(
                strokeWidth = 1f.toDp(),
                strokeColor = R.color.lighter_border3.toColor(this),
                corner = 8f.toDpFloat(),
                backgroundColor = R.color.white.toColor(this)
            )
        }
    }
}
