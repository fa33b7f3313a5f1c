package app.hostmenu.actions

import android.view.View
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import com.elmerio.models.ProductDetails
import navigation.NavControllerFinder
import extensions.BundleExtensions

/**
 * Callbacks of [HostMenuFragment].
 *
 * kind=0 → digital cards sheet of a product;
 * kind=1 → HostRestaurant.MenuSearch;
 * kind=2 → MenuFragment.Settings;
 * any other kind → navigate up in the host menu.
 */
internal class MenuClickHandler(
    private val fragment: HostMenuFragment,
    private val kind: Int,
) : Function1<Any, Unit> {

    /**
     * Only kind 0 treats the argument as ProductDetails; every other kind requires a View, else
     * the cast throws.
     */
    override fun invoke(arg: Any) {
        when (kind) {
            0 -> {
                val details = arg as ProductDetails
                fragment.navigate(
                    R.id.action_global_productDetailsDigitalCardsSheetFragment,
                    BundleExtensions.bundleOf("product" to details),
                    R.id.host_menu_fragment,
                )
            }
            else -> onClick(arg as View)
        }
    }

    /**
     * The view is not used; only kind picks the destination.
     */
    fun onClick(view: View) {
        when (kind) {
            // Kind 1 navigates within the restaurant host graph, not the host menu graph.
            1 -> fragment.navigate(
                R.id.action_hostRestaurantFragment_to_menuSearchFragment,
                null, R.id.nav_host_restaurant,
            )
            // The settings action belongs to the menu host's graph, not the host's own.
            2 -> fragment.activity?.let {
                NavControllerFinder.find(R.id.host_menu_fragment, it).navigate(R.id.action_menuFragment_to_nav_settings)
            }
            else -> fragment.activity?.let {
                // Skipped silently when the fragment is detached and activity is null.
                NavControllerFinder.find(R.id.host_menu_fragment, it).navigateUp()
            }
        }
    }
}
