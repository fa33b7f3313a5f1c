/*
 * Sizes a square-image cell from how many images share a row and whether they are horizontal, then
 * sets the title size and 8dp corner rounding. With One, the cell fills the width and is as tall
 * as the screen is wide, or half that when Horizontal. Any other count, including null, divides
 * the screen width by the count. With Three on a 1080 px screen, that gives 360 px wide and 540 px
 * tall, or 360 px square when Horizontal. All sizing runs once in the constructor, so a holder
 * keeps its shape for every item bound to it.
 */
package app.home.cells

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import app.databinding.SquareImageBinding
import app.di.IconPosition
import app.di.LayoutSize
import app.address.listeners.getScreenSize
import extensions.createLayoutParams
import util.dpToPx
import util.setCornerRadii
import util.setTextColor

/**
 * This class allow to create a layout for symmetric SquareImages,
 * mCountOfSquareImageToShow determines the count.
 * Vertical images get a height of the width multiplied by 1.5.
 * */

class SquareImageHolder(
    val binding: SquareImageBinding,
    mImageDimensionDesign: HomePageModel.ImageDimensionDesign?,
    mCountOfSquareImageToShow: HomePageModel.CountSquareImagesDesign?
) :
    RecyclerView.ViewHolder(binding.root) {

    init {

        binding.root.layoutParams = when (mCountOfSquareImageToShow) {
            HomePageModel.CountSquareImagesDesign.One -> createLayoutParams(
                widthMode = LayoutSize.FILL,
                height =
                if (mImageDimensionDesign == HomePageModel.ImageDimensionDesign.Horizontal) getScreenSize().width / 2
                else getScreenSize().width / 1
            )
            else -> {
                // Four and a null count both fall into the last branch and get a quarter of the
                // screen width.
                val width = when (mCountOfSquareImageToShow) {
                    HomePageModel.CountSquareImagesDesign.Two -> getScreenSize().width / 2
                    HomePageModel.CountSquareImagesDesign.Three -> getScreenSize().width / 3
                    else -> getScreenSize().width / 4
                }
                createLayoutParams(
                    width = width,
                    height = (if (mImageDimensionDesign == HomePageModel.ImageDimensionDesign.Horizontal) width
                    else width * 1.5).toInt()
                )
            }
        }

        // Denser rows get smaller titles: 12 for One, 10 for Two or Three, 9 for Four. A null
        // count gets 12 here even though its width follows the quarter-width branch above.
        val s = when(mCountOfSquareImageToShow){
            HomePageModel.CountSquareImagesDesign.One -> 12f
            HomePageModel.CountSquareImagesDesign.Two -> 10f
            HomePageModel.CountSquareImagesDesign.Three -> 10f
            HomePageModel.CountSquareImagesDesign.Four -> 9f
            else -> 12f
        }

        val margin = dpToPx(8f)
        with(binding.tvTitle) {
            // The TextView textSize property is in sp, not px.
            textSize = s
        }

        setCornerRadii(binding.rounderImage, topLeft = margin, topRight = margin , bottomLeft = margin , bottomRight = margin )
        binding.tvTitle.setTextColor(-1,2, IconPosition.END)
    }
}
