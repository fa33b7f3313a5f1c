/*
 * Maps a settings item id to a navigation action on the fragment; ids not listed here do nothing.
 * Only the orders destination receives an argument, its title taken from the loaded language
 * words.
 */
package settings.events

import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.settings.SettingsFragment

/**
 * Handles settings items that navigate directly to another section of the app.
 */
internal class SettingsNavigationAction(private val fragment: SettingsFragment) :
    Function1<String, Unit> {
    override operator fun invoke(id: String) {

        // Matching is exact and case-sensitive on the id string.
        when (id) {
            "profile" -> {
                fragment.navigateTo(R.id.action_global_profileFragment)
            }
            "orders" -> {
                // The title lookup is null when the titles map has no orders key, and that null is
                // still put in the bundle.
                fragment.navigateTo(
                    R.id.action_global_ordersFragment,
                    bundleOf(
                        "arg_title" to
                                fragment.languageWords.common.titles["orders"]
                    ))
            }
            "wish_list" -> {
                fragment.navigateTo(R.id.action_global_wishListFragment)
            }
            "rating" -> {
                fragment.navigateTo(R.id.action_global_ratingFragment)
            }
            "loyalty" -> {
                fragment.navigateTo(R.id.action_global_loyaltyProgramFragment)
            }
            "notifications" -> {
                fragment.navigateTo(R.id.action_global_notificationsFragment)
            }
        }
    }
}
