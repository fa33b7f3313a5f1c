/*
 * A full-width, wrap-height view that shows a brand's banner, logo and description from an
 * inflated binding. setData fills these parts and hides the banner and description when they are
 * empty.
 */
package ui.brand

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ViewBrandInfoBinding
import com.elmerio.models.Brand
import app.di.LayoutSize
import extensions.createLayoutParams
import extensions.loadImage

class BrandInfoView(context: Context) : ConstraintLayout(context) {

    /**
     * Inflated straight into this layout, so the binding's views are children of this view.
     */
    val binding: ViewBrandInfoBinding = ViewBrandInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /**
     * A null brand leaves the view as it is. Parts hidden here are never made visible again by
     * setData.
     */
    fun setData(brand: Brand?) {
        brand?.let {
            if (it.banner?.isNotEmpty() == true) {
                binding.ivBrandBanner.loadImage(it.banner)
            } else
                binding.ivBrandBanner.visibility = GONE
            // With a null logo, the logo view keeps whatever image it already shows.
            it.logo?.let { path ->
                binding.ivBrandLogo.loadImage(path)
            }
            if (it.description.isNullOrEmpty())
                binding.tvBrandDescription.visibility = GONE
            else
                binding.tvBrandDescription.text = it.description

        }


    }
}
