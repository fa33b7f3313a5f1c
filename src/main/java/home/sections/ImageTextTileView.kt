/*
 * Builds a full-width tile that layers white, centred text of size 22 over an image stretched to
 * fit the frame.
 */
package home.sections

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.di.AppUtils
import app.di.LayoutSize
import com.elmerio.views.widgets.ElmerioTextView
import utils.LayoutUtils

class ImageTextTileView(context: Context) : FrameLayout(context) {

    val imageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    val textView = ElmerioTextView(context, null).apply {
        textSize = 22f
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.FILL, gravity = Gravity.CENTER)
    }

    init { addView(imageView); addView(textView)
        val size = AppUtils.getScreenSize()

        // Height is the screen width divided by 1.5 on tablets and by 2 otherwise. A 1200 px
        // tablet gives 800 px, and a 1080 px phone gives 540 px.
        val calculatedHeight = if (AppUtils.isTablet(context)) {
            size.width / 1.5
        } else size.width / 2
        layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, height = calculatedHeight.toInt())
    }
}
