/*
 * Click listener for a products section. A products section sends the settings' product ids and
 * title to onProductClick; any other section sends the category id, type and title to
 * onCategoryClick. If the hook is null, the click does nothing.
 */
package home.sections

import android.view.View
import com.elmerio.models.HomePageModel

class SectionClickAction(
        val isProductsSection: Boolean,
        val holder: ProductsSectionViewHolder,
        val settings: HomePageModel.Settings
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (isProductsSection) {
            holder.onProductClick?.invoke(settings.products, settings.title)
        } else {
            holder.onCategoryClick?.invoke(settings.categoryId, settings.type, settings.title)
        }
    }
}
