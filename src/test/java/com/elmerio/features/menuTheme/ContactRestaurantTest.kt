/*
 * A single Robolectric test that opens the branch choice from the menu and taps the host's contact
 * button. It waits until the button is visible and lets the main looper run two seconds before the
 * tap. It then finds ContactRestaurantBottomSheetFragment by tag in HostBranchesFragment's child
 * fragment manager. The sheet's adapter must have as many rows as the items of the contact_links
 * entry in standIn's GET store/about data.
 */
package com.elmerio.features.menuTheme

import android.os.Looper
import android.view.View
import java.time.Duration
import com.elmerio.features.menuTheme.contactRestaurantSheet.ContactRestaurantBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Contacting the restaurant from the branch choice: the contact sheet lists the store's contact links. */
@RunWith(RobolectricTestRunner::class)
class ContactRestaurantTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    @Test
    fun theContactButtonShowsTheStoresContactLinks() {
        val activity = startRestaurant()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        // The wait requires the contact button to be VISIBLE, not only bound, before it is tapped.
        waitUntil { (activity.restaurantScreen() as? HostBranchesFragment)?.binding?.contactButton?.visibility == View.VISIBLE }
        val host = activity.restaurantScreen() as HostBranchesFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the button's repeated-click guard
        host.binding!!.contactButton.performClick()

        val sheet = { host.childFragmentManager.findFragmentByTag("ContactRestaurantBottomSheetFragment") as? ContactRestaurantBottomSheetFragment }
        // Elvis binds tighter than the comparison, so a missing sheet or adapter counts as zero
        // rows and the wait goes on until the list has content.
        waitUntil { sheet()?.adapter?.itemCount ?: 0 > 0 }
        // The about data is a list of typed sections; first throws if none has the type
        // contact_links.
        val contacts = standIn("GET", "store/about", null).getAsJsonArray("data").map { it.asJsonObject }
            .first { it.get("type").asString == "contact_links" }.getAsJsonArray("items").size()
        assertEquals(contacts, sheet()!!.adapter.itemCount)
    }
}
