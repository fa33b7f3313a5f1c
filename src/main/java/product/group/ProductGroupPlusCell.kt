/*
 * Builds a wrap-width cell whose height uses the same dimension resources as ProductGroupCell, so
 * both get equal heights for the same image-size setting.
 */
package product.group

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.callbacks.BaseCellView
import app.databinding.ViewProductGroupPlusBinding
import app.di.LayoutSize
import com.badrsystems.lahmetak.R
import com.elmerio.models.appArchitecture.ComponentsStyle
import utils.LayoutUtils
import app.di.AppStyles

class ProductGroupPlusCell(context: Context) :
    BaseCellView(context, styleIndex = 7) {

    init {
        // The view is inflated without attaching and then added explicitly, so the view binding
        // can bind to the returned container.
        val container = LayoutInflater.from(context).inflate(R.layout.view_product_group_plus, this, false)
        addView(container)

        val binding = ViewProductGroupPlusBinding.bind(container)

        val height = if (AppStyles.productCell.imageSize == ComponentsStyle.ProductCellImageSize.Large) {

            findViewById<ConstraintLayout>(R.id.main_view).apply {
                val set = ConstraintSet()
                // Cloning copies the current constraints, so applying the set changes only the
                // vertical bias of tv_plus, which centers it between its constraints.
                set.clone(this)
                set.setVerticalBias(R.id.tv_plus, 0.5f)
                set.applyTo(this)
            }
            R.dimen.long_height_product_group_cell
        } else {
            R.dimen.short_height_product_group_cell
        }

        layoutParams = LayoutUtils.createLayoutParams(
            width = LayoutSize.WRAP,
            heightValue = resources.getDimension(height).toInt(),
        )
    }
}
