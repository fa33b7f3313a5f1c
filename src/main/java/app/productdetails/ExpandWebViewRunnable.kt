/*
 * Posted by WebViewLayoutListener, a run reveals the show-more button, line breaker and shadow of
 * one binding, gives the button a background tinted with the theme color, and caps the web view at
 * a fixed height. The type only picks the class the target is cast to: 0 and 1 for the two item
 * bindings, any other value for the comment cell. The steps after the cast are the same in every
 * branch.
 */
package app.productdetails

import android.content.res.ColorStateList
import android.graphics.Color

import androidx.core.view.isVisible

import com.elmerio.views.ElmerioWebView

import app.databinding.ProductDetailsItemBinding as CommentBinding
import app.databinding.CommentCellHolder
import app.databinding.ProductDetailsCommentsItemBinding as CommentSheetBinding
import app.di.AppStyles
import utils.dpToPxFloat
import androidx.databinding.ViewDataBinding as LayoutBinding
import utils.ShapeFactory

/**
 * Shows the "show more" controls of the given binding and limits the web view to the given height.
 */
class ExpandWebViewRunnable(
    val target: LayoutBinding,
    val view: ElmerioWebView,
    val height: Float,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val binding = target as CommentBinding
                binding.showMoreView!!.isVisible = true
                val bg = AppStyles.themeColor
                // The drawable starts white, and the theme color replaces it only when it is not
                // fully transparent, so a transparent theme color leaves the button white.
                val shape = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, 32f.dpToPxFloat())
                if (bg != Color.TRANSPARENT) shape.setColor(ColorStateList.valueOf(bg))
                binding.showMoreView!!.background = shape
                binding.lineBreaker.isVisible = true
                binding.shadowView.isVisible = true
                // The float height is truncated, so 262.7 becomes 262 px, which keeps the capped
                // height at or below the threshold the listener compares against.
                view.layoutParams.height = height.toInt()
            }

            1 -> {
                val binding = target as CommentSheetBinding
                binding.showMoreView!!.isVisible = true
                val bg = AppStyles.themeColor
                val shape = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, 32f.dpToPxFloat())
                if (bg != Color.TRANSPARENT) shape.setColor(ColorStateList.valueOf(bg))
                binding.showMoreView!!.background = shape
                binding.lineBreaker.isVisible = true
                binding.shadowView.isVisible = true
                view.layoutParams.height = height.toInt()
            }

            else -> {
                val binding = target as CommentCellHolder
                binding.showMoreView!!.isVisible = true
                val bg = AppStyles.themeColor
                val shape = ShapeFactory.createDrawable(0, Color.TRANSPARENT, Color.WHITE, 32f.dpToPxFloat())
                if (bg != Color.TRANSPARENT) shape.setColor(ColorStateList.valueOf(bg))
                binding.showMoreView!!.background = shape
                binding.lineBreaker.isVisible = true
                binding.shadowView.isVisible = true
                view.layoutParams.height = height.toInt()
            }
        }
    }
}
