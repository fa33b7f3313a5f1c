/*
 * Signs in on the restaurant theme, opens the branch choice from the menu, switches to delivery
 * addresses and reaches the add-address map, where MapStandIn's map is handed to onMapReady so
 * pans, markers and the camera target can be read back. Saves go through the name sheet, and the
 * results are checked against the address list fetched from the store API with the signed-in
 * token. Each test deletes the address it created so later counts stay right, and @After turns the
 * restaurant theme off again.
 */
package com.elmerio.features.menuTheme

import android.Manifest
import app.databinding.AddressFormBindingBase
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.menuTheme.addNewAddress.AddAddressNameSheetFragment
import com.elmerio.features.menuTheme.addNewAddress.AddNewAddressFragment
import com.elmerio.features.menuTheme.branches.BranchesFragment
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.Branch
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.MapStandIn
import testsupport.menuScreen
import testsupport.restaurantScreen
import testsupport.signIn
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Adding a delivery address on the map (the pin's position and a name) and editing a tapped one, from the branch choice. */
@RunWith(RobolectricTestRunner::class)
class AddressMapTest {
    private lateinit var activity: MainActivity
    /**
     * Set in openMap and reused by addresses() and the deletes.
     */
    private lateinit var token: String

    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    /**
     * The primary fragment of the nav_host_branches host inside the restaurant screen; the
     * safe-call chain gives null until it exists.
     */
    private fun screen() = activity.restaurantScreen()?.childFragmentManager?.findFragmentById(R.id.nav_host_branches)
        ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Sara (location allowed) opens her saved addresses in the branch choice from the menu, taps the
     * row of [edited] if given, then the add-address row; the map screen gets the map stand-in.
     */
    private fun openMap(edited: Long? = null): Pair<AddNewAddressFragment, MapStandIn> {
        activity = startRestaurant()
        token = signIn().token!!
        // Permissions are granted before the map opens, so the my-location layer can be turned on.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The server's address count fixes the row layout: addresses at 0 to saved-1 and the
        // add-address row at saved, so with 2 saved addresses the add row is at position 2.
        val saved = standIn("GET", "address", token).getAsJsonArray("data").size()
        waitUntil { (activity.menuScreen() as? MenuFragment)?.binding != null }
        (activity.menuScreen() as MenuFragment).binding!!.changeBranchButton.performClick()
        waitUntil { (screen() as? BranchesFragment)?.binding != null }
        val branches = screen() as BranchesFragment
        branches.binding!!.deliveryOption.performClick()
        val rows = branches.binding!!.branchesRecyclerView
        // Scrolls first because RecyclerView only creates view holders for rows on screen.
        val tap = { position: Int ->
            rows.scrollToPosition(position)
            waitUntil { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // Waiting for the full list keeps the add row at position saved.
        waitUntil { branches.branchesAdapter.addresses.size == saved }
        // Taps the row of the address with that id when one is asked for.
        edited?.let { id -> tap(branches.branchesAdapter.addresses.indexOfFirst { (it as Branch).id == id }) }
        tap(saved) // the add-address row after the addresses
        waitUntil { (screen() as? AddNewAddressFragment)?.binding != null }
        val map = MapStandIn()
        (screen() as AddNewAddressFragment).onMapReady(map.map)
        return screen() as AddNewAddressFragment to map
    }

    /** Confirms the pin: the name sheet's form. */
    private fun AddNewAddressFragment.nameSheet(): AddressFormBindingBase {
        binding!!.btnSelectLocation.performClick()
        // Looked up by tag on every call, since the sheet only exists after the click.
        val sheet = { childFragmentManager.findFragmentByTag("add_address_name") as? AddAddressNameSheetFragment }
        waitUntil { sheet()?.binding != null }
        return sheet()!!.binding as AddressFormBindingBase
    }

    private fun AddressFormBindingBase.save(name: String) {
        locationInput.setText(name)
        saveButton.performClick()
    }

    private fun addresses() = standIn("GET", "address", token).getAsJsonArray("data").map { it.asJsonObject }

    @Test
    fun theMapPinIsSavedAsANewAddressUnderTheNameGiven() {
        val (map, renderer) = openMap()
        assertTrue(renderer.myLocationEnabled) // location allowed: the my-location layer is on
        renderer.pan(LatLng(24.75, 46.7))
        assertEquals(listOf(LatLng(24.75, 46.7)), renderer.markers) // one pin, where the map stopped

        val form = map.nameSheet()
        form.save("") // an empty name is refused in the sheet
        assertEquals("يرجى تعبئة الحقول المطلوبة", form.locationInput.error.toString())
        form.save("Work")

        // The branch list showing the new name means the save finished and the screen returned.
        waitUntil { (screen() as? BranchesFragment)?.branchesAdapter?.addresses?.any { (it as Branch).name == "Work" } == true }
        // Relies on the newest address being last in the server's list.
        val work = addresses().last()
        assertEquals("Work", work.get("name").asString)
        // Coordinates are compared with a tolerance of 1e-9.
        assertEquals(24.75, work.get("lat").asDouble, 1e-9)
        assertEquals(46.7, work.get("lng").asDouble, 1e-9)
        // Removes the address so the next test's saved count is unchanged.
        standIn("DELETE", "address/${work.get("id").asLong}", token)
    }

    @Test
    fun aTappedAddressIsMovedAndRenamedOnTheMap() {
        // Creates the address at the server before the map is opened, so it appears in the branch
        // list.
        val office = standIn("POST", "address/location", signIn().token!!, """{"name": "Office", "lat": 24.7, "lng": 46.7}""")
            .getAsJsonObject("data").get("id").asLong
        val (map, renderer) = openMap(edited = office)
        assertEquals(LatLng(24.7, 46.7), renderer.target) // the map opens on the address tapped
        renderer.pan(LatLng(24.8, 46.8))
        map.nameSheet().save("Office 2")

        waitUntil { screen() is BranchesFragment }
        // single fails if the id is missing or repeated, so the address was changed in place, not
        // added again.
        val moved = addresses().single { it.get("id").asLong == office }
        assertEquals("Office 2", moved.get("name").asString)
        assertEquals(24.8, moved.get("lat").asDouble, 1e-9)
        standIn("DELETE", "address/$office", token)
    }
}
