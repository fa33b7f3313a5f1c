/*
 * Frame that fills its parent and holds one ContentImageView that fills the frame. setData hands
 * an image source string, which may be null, to loadImage on that view.
 */
package app.widgets

import android.content.Context
import android.widget.FrameLayout
import app.di.LayoutSize
import extensions.createLayoutParams
import extensions.loadImage
import images.ContentImageView

internal class ContentFrameView(context: Context) : FrameLayout(context) {

    private val imageView: ContentImageView = ContentImageView(context).apply {
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.FILL)
    }

    init {
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.FILL)
        addView(imageView)
    }

    internal fun setData(data: String?) {
        imageView.loadImage(data)
    }

}
