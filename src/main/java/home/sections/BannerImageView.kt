/*
 * Shows one stretched, rounded banner image inside a frame, with its height taken from the screen
 * width and a ratio picked by the banner's design settings. The frame starts full-width and
 * wrap-content. setData loads the image, or hides the whole frame when there is none, then sizes
 * and pads the image to match the design.
 */
package home.sections

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import app.di.AppUtils
import app.di.LayoutSize
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import utils.LayoutUtils

class BannerImageView(context: Context) : FrameLayout(context) {

    val imageView = ShapeableImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    init {
        addView(imageView)
        layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SuspiciousIndentation")
    internal fun setData(data: HomePageModel.Settings?) {
        imageView.apply {
            // When the settings or their image are null, the outer frame is hidden, but the sizing
            // and padding below still run.
            data?.image?.let { LayoutUtils.loadImage(imageView, it) } ?: run { this@BannerImageView.visibility = GONE }

            // Screen width is divided by this ratio. A 1080 px screen gives 675 px for TwoToOne,
            // about 490 px for OneToOne, and about 385 px for anything else, including a null
            // design.
            val widthRatio = when (data?.design?.imageDimension) {
                HomePageModel.ImageDimensionDesign.TwoToOne -> 1.6
                HomePageModel.ImageDimensionDesign.OneToOne -> 2.2
                else -> 2.8
            }

            val size = AppUtils.getScreenSize()
            val width = size.width
            val calculatedHeight = width / widthRatio

            // Inside apply this sets the image's layout params, not the frame's, and the height is
            // truncated to an Int.
            layoutParams = LayoutUtils.createLayoutParams(LayoutSize.FILL, height = calculatedHeight.toInt())

            val dp_16 = LayoutUtils.dpToPxFloat(16f)
            // Fixed banners run edge to edge with only 16 dp of vertical padding. Any other
            // design, including null, gets 16 dp on every side plus 8 dp rounded corners.
            when( data?.design?.bannerDesign){
                HomePageModel.FixedBannerDesign.Fixed ->{
                    this@BannerImageView.setPadding(0, dp_16.toInt(), 0, dp_16.toInt())
                }
                else ->{
                    this@BannerImageView.setPadding(
                        dp_16.toInt(), dp_16.toInt(), dp_16.toInt(), dp_16.toInt()
                    )
                    val dp_8 = LayoutUtils.dpToPxFloat(8f)
                    LayoutUtils.setCornerRadius(this, dp_8, dp_8, dp_8, dp_8)
                }
            }
        }
    }
}
