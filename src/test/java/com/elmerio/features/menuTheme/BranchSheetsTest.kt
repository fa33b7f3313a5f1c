/*
 * Robolectric tests for the bottom sheets opened from rows of the branch choice. openBranches taps
 * the menu's change-branch button, waits for the nested BranchesFragment, lets the caller pick a
 * list, then waits until the first row is laid out; firstRow returns that row's view. The details
 * tests compare the sheet with the first branch of standIn's GET branches answer and read the
 * intents started by the taps from the Robolectric application shadow. The map check passes a
 * MapStandIn's map to onMapReady directly. The delete test adds an address through standIn,
 * removes it through the options sheet, and compares the adapter with the addresses standIn still
 * returns.
 */
package com.elmerio.features.menuTheme

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.Branch
import app.branches.BranchViewHolder
import com.google.android.gms.maps.model.LatLng
import app.di.ApplicationComponentImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppUnderTest
import testsupport.MapStandIn
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.signIn
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** The sheets of the branch choice: a branch's details (hours, call, WhatsApp), and deleting a saved address. */
@RunWith(RobolectricTestRunner::class)
class BranchSheetsTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /** The branch choice opened from the menu's change-branch button; [list] picks the list, whose first row is then shown. */
    private fun MainActivity.openBranches(list: (BranchesFragment) -> Unit = {}): BranchesFragment {
        waitUntil { (menuScreen() as? MenuFragment)?.binding != null }
        assertEquals(words.common.elements["choose"], (menuScreen() as MenuFragment).binding!!.changeBranchButton.titleView.text.toString())
        (menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        // A lambda rather than a value, because the fragment is looked up again on each call and
        // is absent until the nested navigation has finished.
        val screen = {
            restaurantScreen()?.childFragmentManager?.findFragmentById(R.id.nav_host_branches)
                ?.childFragmentManager?.primaryNavigationFragment as? BranchesFragment
        }
        waitUntil { screen()?.binding != null }
        list(screen()!!)
        val rows = screen()!!.binding!!.branchesRecyclerView
        // firstRow and the callers' later taps use !! on row 0, so the method returns only once
        // that row has a view holder.
        waitUntil { rows.adapter!!.itemCount > 0 && rows.findViewHolderForAdapterPosition(0) != null }
        return screen()!!
    }

    /**
     * Throws if row 0 has no view holder, so it is called only on a fragment returned by
     * openBranches.
     */
    private fun BranchesFragment.firstRow(): View =
        binding!!.branchesRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView

    @Test
    fun aBranchsDetailsShowItsHoursAndCallIt() {
        val branches = startRestaurant().openBranches()
        branches.firstRow().findViewById<View>(R.id.btn_details).performClick()

        // The sheet is found by the tag "BranchDetailsBottomSheetFragment" in the
        // BranchesFragment's child manager; a different tag or manager makes the wait time out.
        val sheet = { branches.childFragmentManager.findFragmentByTag("BranchDetailsBottomSheetFragment") as? BranchDetailsSheetFragment }
        // Waits for the working-hours adapter, which is set once the sheet has bound its branch's
        // data.
        waitUntil { sheet()?.binding?.rvWorkingHours?.adapter != null }
        // Expected values come from the first entry of standIn's GET branches data, matching the
        // first row tapped above.
        val branch = standIn("GET", "branches", null).getAsJsonArray("data")[0].asJsonObject
        val shown = sheet()!!.binding!!
        // The sheet shows one working-hours row per entry of the branch's working_hours array.
        assertEquals(branch.getAsJsonArray("working_hours").size(), (shown.rvWorkingHours.adapter as RecyclerView.Adapter<*>).itemCount)
        assertEquals(branch.get("whats_app").asString, shown.whatsAppItem.title.toString())

        shown.phoneItem.performClick()
        // Robolectric records the started intent instead of launching it; nextStartedActivity
        // hands it back and is null if the tap started nothing.
        val call = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        // The phone row opens ACTION_VIEW on a tel: URI built from the branch's mobile field; a
        // mobile of 123 gives "tel:123".
        assertEquals("tel:${branch.get("mobile").asString}", call.dataString)
    }

    @Test
    fun aSavedAddressIsDeletedFromItsOptions() {
        val activity = startRestaurant()
        // The token is passed to the standIn calls that add and list this account's addresses.
        val token = signIn().token
        // The address is added before the branch choice opens, so the delivery list already holds
        // it; its returned id picks the row to delete.
        val office = standIn("POST", "address/location", token, """{"name": "Office", "lat": 24.7, "lng": 46.7}""")
            .getAsJsonObject("data").get("id").asLong
        val branches = activity.openBranches {
            assertEquals(words.pages.checkout["delivery_option"], it.binding!!.deliveryOption.binding.tvDeliveryName.text.toString())
            it.binding!!.deliveryOption.performClick()
        }
        val rows = branches.binding!!.branchesRecyclerView
        // Recomputed on each call because the row's position changes as the list loads and after
        // the deletion; -1 means the address is not listed.
        val position = { branches.branchesAdapter.addresses.indexOfFirst { (it as Branch).id == office } }
        // Checks that the holder at that position is a BranchViewHolder before its btn_options
        // view is looked up.
        waitUntil { position() >= 0 && rows.findViewHolderForAdapterPosition(position()) is BranchViewHolder }
        rows.findViewHolderForAdapterPosition(position())!!.itemView.findViewById<View>(R.id.btn_options).performClick()

        val sheet = { branches.childFragmentManager.findFragmentByTag("EditOrRemoverBranchBottomSheetFragment") as? EditOrRemoverBranchBottomSheetFragment }
        waitUntil { sheet()?.binding != null }
        sheet()!!.binding!!.removeView.performClick()
        // The deletion has taken effect once the address id no longer appears in the adapter.
        waitUntil { position() < 0 }
        // The adapter must hold exactly the addresses standIn still returns, in the same order, so
        // no other saved address was removed or reordered.
        val left = standIn("GET", "address", token).getAsJsonArray("data").map { it.asJsonObject.get("id").asLong }
        assertEquals(left, branches.branchesAdapter.addresses.map { (it as Branch).id })
    }

    /** A branch's details: its WhatsApp row opens a chat with the branch, and its map shows where it is. */
    @Test
    fun aBranchsWhatsAppAndMapShowIt() {
        val branches = startRestaurant().openBranches()
        branches.firstRow().findViewById<View>(R.id.btn_details).performClick()
        val sheet = { branches.childFragmentManager.findFragmentByTag("BranchDetailsBottomSheetFragment") as? BranchDetailsSheetFragment }
        waitUntil { sheet()?.binding?.rvWorkingHours?.adapter != null }
        val branch = standIn("GET", "branches", null).getAsJsonArray("data")[0].asJsonObject

        // The WhatsApp row opens an api.whatsapp.com send link with the branch's whats_app value
        // as the phone parameter.
        sheet()!!.binding!!.whatsAppItem.performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("https://api.whatsapp.com/send?phone=${branch.get("whats_app").asString}", chat.dataString)

        // onMapReady is called directly with MapStandIn's map, and the camera target and markers
        // set through it are read back below.
        val map = MapStandIn()
        sheet()!!.onMapReady(map.map)
        val location = branch.getAsJsonObject("location")
        val where = LatLng(location.get("lat").asDouble, location.get("lng").asDouble)
        // The camera target must be the branch's location, built from its location.lat and
        // location.lng.
        assertEquals(where, map.target)
        // Exactly one marker, at that same location.
        assertEquals(listOf(where), map.markers)
    }
}
