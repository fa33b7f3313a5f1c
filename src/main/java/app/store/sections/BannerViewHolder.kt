/*
 * Sets up a banner row's image so that its height follows its measured width and its corners are
 * rounded or square, depending on the category design.
 */
package app.store.sections

import app.databinding.BaseBannerBinding
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.CustomCategoriesModel
import utils.LayoutUtils
import androidx.core.view.ViewCompat
import androidx.core.view.doOnNextLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.LayoutSize

class BannerViewHolder( val binding: BaseBannerBinding, categoriesDesign: CustomCategoriesModel.CategoriesDesign) : RecyclerView.ViewHolder(binding.root) {
    var listener: ((Any) -> Unit)? = null
    init {
        var image: ShapeableImageView = binding.imageView
        // Height is the width minus 9/16 of it
        if (ViewCompat.isLaidOut(image) && !image.isLayoutRequested) {
            val w = image.width.toFloat()
            image.layoutParams = LayoutUtils.createParams(
                LayoutSize.FILL, height = (w - 0.5625f * w).toInt())

        } else {
            image.doOnNextLayout {
                val w = image.width.toFloat()
                image.layoutParams = LayoutUtils.createParams(
                    LayoutSize.FILL, height = (w - 0.5625f * w).toInt())
            }
        }

        // Rounded frames get the LayoutUtils.dpFloat(8f) radius on all four corners; every other
        // frame type sets all four radii to 0.
        when (categoriesDesign.selectedBannerFrameEdges) {
            CustomCategoriesModel.FrameType.Rounded -> {
                val radius = LayoutUtils.dpFloat(8f)
                LayoutUtils.setCornerRadii(image, radius, radius, radius, radius)
            }
            else -> LayoutUtils.setCornerRadii(image, 0f, 0f, 0f, 0f)
        }
    }

    companion object {
        const val TYPE = 0
    }
}
