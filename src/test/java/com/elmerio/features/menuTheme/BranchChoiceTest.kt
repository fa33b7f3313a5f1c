/*
 * Robolectric tests that drive the restaurant theme's branch choice from the menu's change-branch
 * button. Each test starts the restaurant screen, waits for a bound menu, taps the button, and
 * waits until the restaurant screen is HostBranchesFragment and the nested BranchesFragment is
 * bound. branchesScreen reaches that fragment as the primary navigation fragment of the
 * nav_host_branches host. The signed-in test switches between the delivery and pickup lists,
 * confirms a pickup branch and checks the session store's selected branch. The guest test taps the
 * first delivery row and expects the activity's navigation to reach the login sheet.
 */
package com.elmerio.features.menuTheme

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import app.di.ApplicationComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.signIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Choosing delivery or pickup from the menu: saved addresses or branches listed, a branch confirmed, back to the menu. */
@RunWith(RobolectricTestRunner::class)
class BranchChoiceTest {
    /**
     * Calls useRestaurantTheme(false) after every test, and JUnit runs it even when the test
     * failed.
     */
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)
    /**
     * A getter, so each read asks the component again for the language words instead of keeping
     * the first result.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /**
     * Every step is null-safe and the cast is as?, so this returns null while the branch choice is
     * not yet shown or another destination is primary; that lets it be polled inside waitUntil.
     */
    private fun MainActivity.branchesScreen() = restaurantScreen()?.childFragmentManager
        ?.findFragmentById(R.id.nav_host_branches)?.childFragmentManager?.primaryNavigationFragment as? BranchesFragment

    @Test
    fun aPickupBranchIsConfirmedAndTheMenuOpensWithIt() {
        val activity = startRestaurant()
        signIn()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        // Before anything is chosen, the change-branch button's title must equal the "choose"
        // entry of the common words.
        assertEquals(words.common.elements["choose"], (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.titleView.text.toString())
        (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        // Both conditions are needed: the host can be on screen before its nested nav host has a
        // bound BranchesFragment in front.
        waitUntil { activity.restaurantScreen() is HostBranchesFragment && activity.branchesScreen()?.binding != null }
        // The binding and the list are captured once and reused below, which relies on the
        // fragment keeping the same views for the rest of the test.
        val branches = activity.branchesScreen()!!.binding!!
        val list = branches.branchesRecyclerView

        assertEquals(words.pages.checkout["delivery_option"], branches.deliveryOption.binding.tvDeliveryName.text.toString())
        branches.deliveryOption.performClick()
        // The delivery list fills asynchronously, so the test waits for at least one address
        // before counting.
        waitUntil { activity.branchesScreen()!!.branchesAdapter.addresses.isNotEmpty() }
        // Checks that the recycler view shows branchesAdapter itself, so the addresses counted
        // next are the rows on screen.
        assertEquals(list.adapter, activity.branchesScreen()!!.branchesAdapter)
        assertEquals(1, activity.branchesScreen()!!.branchesAdapter.addresses.size) // Sara's saved address

        assertEquals(words.pages.checkout["pickup_option"], branches.pickupOption.binding.tvDeliveryName.text.toString())
        branches.pickupOption.performClick()
        // Both checks are needed: findViewHolderForAdapterPosition returns null until row 0 has
        // been bound and laid out, even when the adapter already has items.
        waitUntil { list.adapter!!.itemCount > 0 && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The confirm label comes from the loyaltyProgram page's words, not from the checkout
        // ones.
        assertEquals(words.pages.loyaltyProgram["confirm"], branches.confirmButton.text)
        branches.confirmButton.performClick()

        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        // The tapped first pickup row must become the session store's selected branch with id 1;
        // toLong makes the comparison with 1L independent of the id's numeric type.
        assertEquals(1L, AppUnderTest.component.let { app.di.ApplicationComponentImpl.provideSessionStore(it) }.selectedBranch?.id?.toLong())
    }

    /** A guest's delivery list ends in a sign-in row, which opens the login sheet. */
    @Test
    fun aGuestsSignInRowOpensTheLogin() {
        val activity = startRestaurant()
        // No signIn here, so the delivery list is a guest's, whose first row is the sign-in row.
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        waitUntil { activity.restaurantScreen() is HostBranchesFragment && activity.branchesScreen()?.binding != null }
        val list = activity.branchesScreen()!!.binding!!.branchesRecyclerView
        activity.branchesScreen()!!.binding!!.deliveryOption.performClick()
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The login sheet is a destination of the activity-level nav_host_activity graph, not of
        // the nested branches host, so that controller is polled.
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }
    }
}
