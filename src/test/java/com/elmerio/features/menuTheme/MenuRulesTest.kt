/*
 * A single Robolectric test of the branch choice's guard. With no branch or address chosen,
 * tapping confirm must leave the app on HostBranchesFragment and the session store with no
 * selected branch. The nested screen is reached as the primary navigation fragment of
 * nav_host_branches, and confirm_button is tapped by view id, so the test does not depend on the
 * nested fragment's class.
 */
package com.elmerio.features.menuTheme

import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** The rules the restaurant theme's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MenuRulesTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    /** Confirming the receiving method without a branch or address chosen keeps the choice open. */
    @Test
    fun confirmWithoutAChoiceStaysOnTheBranchChoice() {
        val activity = startRestaurant()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        waitUntil { (activity.restaurantScreen() as? HostBranchesFragment)?.view != null }
        val host = activity.restaurantScreen() as HostBranchesFragment
        // Re-evaluated in each wait because the primary navigation fragment is set only once the
        // nested host has navigated; the !! assumes nav_host_branches exists once the host's view
        // does.
        val branches = { host.childFragmentManager.findFragmentById(R.id.nav_host_branches)!!.childFragmentManager.primaryNavigationFragment }
        waitUntil { branches()?.view != null }

        branches()!!.requireView().findViewById<android.view.View>(R.id.confirm_button).performClick()
        waitUntil { true }
        // After the tap the restaurant screen must still be the branch choice, and no branch may
        // have been stored.
        assertTrue(activity.restaurantScreen() is HostBranchesFragment)
        assertNull(app.di.ApplicationComponentImpl.provideSessionStore(AppUnderTest.component).selectedBranch)
    }
}
