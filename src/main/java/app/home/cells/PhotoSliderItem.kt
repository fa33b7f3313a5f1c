/*
 * An image view for a photo slider, sized and styled entirely in its constructor and then filled
 * by setData. Height comes from screen width and the image dimension design. Scale type comes from
 * the app theme. Width and corner rounding come from the slider design. Wide slides are narrower
 * than the screen and square-cornered, while all others fill the width and get 8dp rounding on
 * every corner. setData only loads the photo's image into the already-sized view.
 */
package app.home.cells

import android.content.Context
import android.widget.ImageView
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData
import app.di.LayoutSize
import app.address.listeners.getScreenSize
import util.createFrameParams
import util.dpToPx
import extensions.loadImage
import util.roundToInt
import util.setCornerRadii

class PhotoSliderItem(
    context: Context,
    photo: HomePageModel.PhotosSliderDesign?,
    mImageDimensionDesign: HomePageModel.ImageDimensionDesign?
) : ScaledImageView(context) {

    lateinit var appData: AppData

    init {

        val isMenuTheme = appData.themeType == AppData.ThemeType.Menu

        // Default height is screen width / 1.5 (1080 → 720 px). A Horizontal design overrides it
        // to width / 2.25 (1080 → 480 px).
        var newHeight = (getScreenSize().width / 1.5).toInt()

        if (mImageDimensionDesign == HomePageModel.ImageDimensionDesign.Horizontal)
            newHeight = (getScreenSize().width / 2.25).toInt()

        // The Menu theme crops to fill the bounds. Other themes use FIT_XY, which stretches the
        // image to the exact bounds regardless of its aspect ratio.
        scaleType = if (isMenuTheme) ImageView.ScaleType.CENTER_CROP
        else ImageView.ScaleType.FIT_XY

        // Wide slides get 90% of the screen width (1080 → 972 px). Other designs fill the parent's
        // width. Both use the computed height.
        layoutParams =
            if (photo == HomePageModel.PhotosSliderDesign.Wide) {
                val screenWidth = getScreenSize().width
                createFrameParams(
                    heightMode = if (isMenuTheme) LayoutSize.FILL else LayoutSize.NONE,
                    width = roundToInt(screenWidth - (screenWidth * 0.1).toFloat()),
                    height = newHeight
                )
            }
        else createFrameParams(
                widthMode = LayoutSize.FILL,
                heightMode = if (isMenuTheme) LayoutSize.FILL else LayoutSize.NONE,
                height = newHeight
            )

        // Rounding is skipped for Wide slides, so only the full-width designs have rounded
        // corners.
        if (photo != HomePageModel.PhotosSliderDesign.Wide){
            val cornerRadius = dpToPx(8f)
            setCornerRadii(this, topLeft = cornerRadius, bottomLeft = cornerRadius, topRight = cornerRadius, bottomRight = cornerRadius)
        }
    }

    internal fun setData(item: HomePageModel.PhotoItem) {

        loadImage(item.image)
    }
}
