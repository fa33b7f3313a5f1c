/*
 * Click listener that passes the settings' category id, type and title to the section's
 * onCategoryClick, if one is set.
 */
package home.sections

import android.view.View
import com.elmerio.models.HomePageModel

class CategoryClickAction(val section: StaggeredSectionViewHolder, val settings: HomePageModel.Settings) : (View) -> Unit {
    override fun invoke(v: View) {
        section.onCategoryClick?.invoke(settings.categoryId,settings.type,settings.title)
    }
}
