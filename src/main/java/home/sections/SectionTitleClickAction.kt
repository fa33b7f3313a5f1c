/*
 * Sends the settings title to the section's onTitleClick. A null title arrives as the string
 * "null".
 */
package home.sections

import android.view.View
import com.elmerio.models.HomePageModel

class SectionTitleClickAction(val section: SectionViewHolder, val settings: HomePageModel.Settings) : (View) -> Unit {
    override fun invoke(v: View) {
        section.onTitleClick?.invoke(settings.title.toString())
    }
}
