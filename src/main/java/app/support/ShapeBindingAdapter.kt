/*
 * Static helpers that apply the store's styling to custom views: text setters that accept null,
 * the rating bar's fill colour, and a GradientDrawable background built from dp values.
 */
package app.support

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.di.AppStyles
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextWithIconView
import utils.LayoutUtils

/**
 * Binding adapters the hand-written bindings call for the app's styled views.
 */
object ShapeBindingAdapter {

    /** Shows [text] on [view]; a missing word shows an empty label. */
    @JvmStatic
    fun setButtonText(view: ElmerioButtonView, text: String?) {
        view.text = text.orEmpty()
    }

    /** Gives [view]'s filled stars the store's primary colour. */
    @JvmStatic
    fun applyRatingBarStyle(view: SimpleRatingBar) {
        // The colour is read at bind time, so a later change to AppStyles.primaryColor does not
        // repaint bars that are already bound.
        view.setFillColor(AppStyles.primaryColor)
    }

    /** Shows [text] as [view]'s title. */
    @JvmStatic
    fun setText(view: ElmerioTextWithIconView, text: String?) {
        view.setTitle(text)
    }

    /**
     * Gives [view] a [shape] background of [backgroundColor] with a [strokeWidth] dp border of
     * [strokeColor]; the corners are [radius] dp, or the four corner radii (dp, from the top-left
     * clockwise) when any of them is set.
     */
    @JvmStatic
    fun setShape(
        view: View, backgroundColor: Int, strokeWidth: Float, strokeColor: Int, radius: Float,
        topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float, shape: Int
    ) {
        view.background = GradientDrawable().apply {
            // shape is a GradientDrawable constant such as RECTANGLE or OVAL. The corner radii set
            // below only take effect for RECTANGLE.
            this.shape = shape
            setColor(backgroundColor)
            // The stroke width is converted to whole pixels; 0 dp gives a 0 px stroke, so no
            // border shows.
            setStroke(LayoutUtils.dpToPx(strokeWidth), strokeColor)
            // Any non-zero corner switches to per-corner radii and radius is ignored. For example,
            // topLeft 8 with the others 0 rounds only the top-left corner.
            if (topLeft != 0f || topRight != 0f || bottomRight != 0f || bottomLeft != 0f) {
                cornerRadii = LayoutUtils.cornerRadii(
                    LayoutUtils.dpToPxFloat(topLeft), LayoutUtils.dpToPxFloat(topRight),
                    LayoutUtils.dpToPxFloat(bottomRight), LayoutUtils.dpToPxFloat(bottomLeft)
                )
            } else {
                // With all four corners at 0, radius applies to every corner; a radius of 0 gives
                // square corners.
                cornerRadius = LayoutUtils.dpToPxFloat(radius)
            }
        }
    }
}
