/*
 * Tests the scopes sheet, OblaTecFragment, which the store host shows in its child fragment
 * manager. Picking a scope and confirming saves it in ScopePrefs. The sheet's empty-cart warning
 * shows only when the cart counts items. startStoreHost must run first in each test, because it
 * sets the host field that sheet() reads.
 */
package com.elmerio.features.ralbeZaFragment.branches

import com.badrsystems.lahmetak.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import app.di.ApplicationComponentImpl
import androidx.core.view.isVisible
import data.storage.CartPrefs
import data.storage.ScopePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppUnderTest
import testsupport.startStore
import testsupport.waitUntil

/** Choosing the store scope in the scopes sheet of the store host. */
@RunWith(RobolectricTestRunner::class)
class StoreScopeTest {
    private lateinit var host: RalbeZaFragment
    /**
     * This is a getter, so the language words are read from the app component each time they are
     * used rather than once when the class is built.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /** The scopes sheet last opened by the store host, once its list shows. */
    private fun sheet(): OblaTecFragment {
        val sheet = { host.childFragmentManager.findFragmentByTag("OblaTecFragment") as? OblaTecFragment }
        // The sheet is returned only once position 1 is bound, meaning at least two scope rows are
        // laid out; the tests click that row.
        waitUntil { sheet()?.binding?.rvBranches?.findViewHolderForAdapterPosition(1) != null }
        return sheet()!!
    }

    private fun startStoreHost() = startStore().also {
        host = it.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            .childFragmentManager.primaryNavigationFragment as RalbeZaFragment
    }

    /** Job: the sheet the store host opens at start (no scope saved, popup method) saves the scope picked. */
    @Test
    fun aScopePickedInTheSheetIsSavedForTheStore() {
        val activity = startStoreHost()
        val shown = sheet().binding!!

        shown.rvBranches.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking a row shows its name as the selected scope before anything is saved. The
        // confirm button's text comes from the loyalty program page words.
        assertEquals("جدة", shown.tvSelectedBranch.text.toString())
        assertEquals(words.pages.loyaltyProgram["confirm"], shown.btnConfirm.text.toString())
        shown.btnConfirm.performClick()

        // The save happens after confirm and later than the click, so ScopePrefs is polled for id
        // 2, the scope of the clicked row.
        waitUntil { ScopePrefs(activity).getScope()?.id == 2L }
        assertEquals("جدة", ScopePrefs(activity).getScope()!!.name)
    }

    /** Rule: the sheet warns that the cart will be emptied when the cart holds items. */
    @Test
    fun theSheetWarnsThatTheCartWillBeEmptiedWhenItHasItems() {
        val activity = startStoreHost()
        val first = sheet()
        assertFalse(first.binding!!.tvAlertEmptyCart.isVisible) // the new cart is empty
        waitUntil { CartPrefs(activity).getCart() != null }
        CartPrefs(activity).updateCartCount(null, true) // as a product added from its details screen counts
        host.binding!!.titleView.performClick() // the scope selector
        // Tapping the title opens a new sheet under the same tag. The identity check waits until
        // the tag points to a new instance rather than the first one.
        waitUntil { host.childFragmentManager.findFragmentByTag("OblaTecFragment") !== first }
        assertTrue(sheet().binding!!.tvAlertEmptyCart.isVisible)
    }
}
