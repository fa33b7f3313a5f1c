/*
 * Switches the local server between its restaurant and store themes and starts the app in the
 * restaurant layout. Screens are found by walking nested fragment managers: the activity's nav
 * host, its current screen, that screen's nav_host_restaurant, then host_menu_fragment. The theme
 * is stored in the server process, so it outlasts a test until it is switched back.
 */
package testsupport

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Makes the stand-in serve the restaurant (menu) theme's schema, or the store theme's again when [on] is false. */
fun useRestaurantTheme(on: Boolean) {
    // The request carries no token. The body is {"theme_type": "menu"} or {"theme_type": "store"},
    // and the call also starts the server if needed.
    standIn("POST", "_test/settings", null, """{"theme_type": "${if (on) "menu" else "store"}"}""")
}

/**
 * The app from its start against the stand-in serving the restaurant theme (the intro already seen),
 * once the splash has opened the restaurant host (HostRestaurantFragment) and its menu host shows.
 * Call useRestaurantTheme(false) after the test.
 */
fun startRestaurant(): MainActivity {
    // The theme is set before the activity is built, so the app's first requests already get the
    // restaurant schema.
    useRestaurantTheme(true)
    placeholderFirebase()
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("is_open_intro_images", true).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navController = activity.findNavController(R.id.nav_host_activity)
    // Waits for both the destination and the inner screen's view. Every step of restaurantScreen
    // is null-safe, so it stays null until built.
    waitUntil { navController.currentDestination?.id == R.id.hostRestaurantFragment && activity.restaurantScreen()?.view != null }
    return activity
}

/** The screen the restaurant host's nav host (nav_host_restaurant) shows: the menu host or the branch choice. */
fun MainActivity.restaurantScreen(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_activity)?.childFragmentManager?.primaryNavigationFragment
        ?.childFragmentManager?.findFragmentById(R.id.nav_host_restaurant)?.childFragmentManager?.primaryNavigationFragment

/** The screen the menu host's nav host (host_menu_fragment) shows: the menu, the cart... */
fun MainActivity.menuScreen(): Fragment? =
    restaurantScreen()?.childFragmentManager?.findFragmentById(R.id.host_menu_fragment)?.childFragmentManager?.primaryNavigationFragment
