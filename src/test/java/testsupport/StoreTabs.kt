/*
 * Reaches the store host's bottom tabs. Each tab is a NavHostFragment inside the store host,
 * tagged by position, and the shown tab is the store host's primary navigation fragment. openTab
 * only selects a tab. openInTab navigates first and then selects, so the tab opens straight onto
 * the action's screen. Both wait on the main looper for the switch.
 */
package testsupport

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Taps the store host's bottom tab of graph [graphId] (R.id.nav_settings, ...) and returns that tab's
 * nav controller, the one the tab's screens navigate with.
 */
fun MainActivity.openTab(graphId: Int): NavController {
    // Setting selectedItemId notifies the view's listener as a tap does.
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = graphId
    waitUntil { currentTab()?.navController?.graph?.id == graphId }
    return currentTab()!!.navController
}

/**
 * Opens [action] (with [args]) in the store host's bottom tab of graph [graphId] with that tab's nav
 * controller, as the tab's screens navigate, then taps the tab; returns the tab's nav controller. (The
 * action is taken before the tab shows, so the tab's start screen is not drawn on the way.)
 */
fun MainActivity.openInTab(graphId: Int, action: Int, args: Bundle? = null): NavController {
    // The tabs' hosts are tagged "bottomNavigation#<position>"; all but the shown one are detached.
    val host = (0..9).mapNotNull { storeHost().childFragmentManager.findFragmentByTag("bottomNavigation#$it") as NavHostFragment? }
        .first { it.navController.graph.id == graphId }
    // The search above covers tags 0 to 9 and throws NoSuchElementException if no tab has this
    // graph. navigate works on a detached tab's controller too.
    host.navController.navigate(action, args)
    findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = graphId
    // Waits until this same host is shown and its screen has a view.
    waitUntil { currentTab() === host && currentTabScreen()?.view != null }
    return host.navController
}

/** The screen the current tab shows. */
fun MainActivity.currentTabScreen(): Fragment? = currentTab()?.childFragmentManager?.primaryNavigationFragment

/**
 * The !! calls throw if the store host is not created yet, so call this only after startStore.
 */
private fun MainActivity.storeHost(): Fragment =
    supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager.primaryNavigationFragment!!

private fun MainActivity.currentTab(): NavHostFragment? {
    // Null-safe along the whole chain, so it answers null while the host loads or when the primary
    // fragment is not a NavHostFragment.
    val store = supportFragmentManager.findFragmentById(R.id.nav_host_activity)?.childFragmentManager?.primaryNavigationFragment
    return store?.childFragmentManager?.primaryNavigationFragment as? NavHostFragment
}
