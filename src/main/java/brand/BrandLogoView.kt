/*
 * Brand logo tile: a FrameLayout with a white rounded background that holds one padded image view
 * whose height is 80 converted by toPx. setData loads the brand's logo into that image or clears
 * it. The tile fills the parent's width and wraps its height.
 */
package brand

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.elmerio.models.Brand
import utils.LayoutUtils
import utils.ShapeFactory
import app.di.LayoutSize

class BrandLogoView(context: Context) : FrameLayout(context) {
    val logoView: ImageView

    init {
        val size = LayoutSize.FILL
        val iv = ImageView(context)
        logoView = iv
        // With adjustViewBounds the image keeps its aspect ratio inside the fixed height.
        iv.setAdjustViewBounds(true)

        val padding = LayoutUtils.toPx(5.0f)
        iv.setPadding(padding, padding, padding, padding)

        iv.setLayoutParams(LayoutUtils.createLayoutParams(size, heightPx = LayoutUtils.toPx(80.0f)))
        addView(iv)

        val cornerRadius = LayoutUtils.toPxFloat(8.0f)
        val background = ShapeFactory.createDrawable(0, 0, -1, cornerRadius)
        // The shape gets its white fill from setColor after it is created, not from the factory
        // call.
        background.setColor(ColorStateList.valueOf(Color.WHITE))
        setBackground(background)

        setLayoutParams(LayoutUtils.createLayoutParams(size, LayoutSize.WRAP))
    }

    internal fun setData(brand: Brand) {
        val logo = brand.logo
        // A null logo clears whatever image the reused view last showed.
        if (logo != null) {
            LayoutUtils.loadImage(logoView, logo)
        } else {
            // Glide's clear also cancels any load still pending for this view from an earlier
            // bind.
            Glide.with(logoView).clear(logoView)
        }
    }
}
