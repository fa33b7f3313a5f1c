/*
 * A centred, padded text view used as one tab. select paints it white on a rounded fill of the
 * primary colour, and nothing in this class undoes that.
 */
package tabs

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import extensions.dp
import utils.LayoutUtils
import utils.ShapeFactory

/**
 * One tab of TabView: a title that [select] marks as the current tab (white on the store's
 * colour); TabView resets the others.
 */
class TabItemView(context: Context) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        // 16 dp at the sides and 8 dp at the top and bottom, converted to pixels.
        setPadding(16f.dp, 8f.dp, 16f.dp, 8f.dp)
    }

    fun select() {
        setTextColor(Color.WHITE)
        // The shape has no stroke (width 0) and 8 dp corners in pixels.
        background = ShapeFactory.createDrawable(LayoutUtils.getPrimaryColor(), 0, -1, 8f.dp.toFloat())
    }
}
