/*
 * Checks where a brand product's notify-me tap leads, depending on sign-in. openBrand starts the
 * store and navigates the home tab to the brand's details. tapNotifyMe waits for the details
 * binding and its five products, scrolls the list until a visible notify-me button is laid out,
 * and clicks it. The guest test then waits for the activity's controller to reach the login sheet.
 * The signed-in test signs in between the two calls and waits for the notify-me sheet's view under
 * the host's primary navigation fragment.
 */
package com.elmerio.features.store.brandDetails

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import app.brand.ui.BrandDetailsAdapter
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.models.Brand
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil

/** A brand's out-of-stock product: a guest's notify-me tap opens the sign-in sheet, a signed-in shopper's the notify-me sheet. */
@RunWith(RobolectricTestRunner::class)
class BrandNotifyMeTest {

    /** The notify-me button shown in this list (only an out-of-stock product's cell shows one). */
    private fun View.notifyMeButton(): View? = when {
        // The search is depth-first: a view matches only if it has the notify-me id and is
        // visible; otherwise its children are searched in order and the first match wins.
        id == R.id.tv_notify_me && visibility == View.VISIBLE -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).notifyMeButton() }
        else -> null
    }

    /** Taps the notify-me button of the brand's only product out of stock (Najd Roastery's 104). */
    private fun MainActivity.tapNotifyMe() {
        waitUntil { (currentTabScreen() as? BrandDetailsFragment)?.binding != null }
        val details = currentTabScreen() as BrandDetailsFragment
        val list = details.binding!!.recyclerView
        waitUntil { (list.adapter as BrandDetailsAdapter).products.size == 5 }
        // Each failed poll scrolls the list 300 px down and yields false, so the wait goes on
        // until a cell with a visible button has been bound.
        waitUntil { list.notifyMeButton() != null || run { list.scrollBy(0, 300); false } }
        list.notifyMeButton()!!.performClick()
    }

    /** The brand's products in the home tab, as the brands list opens them. */
    private fun openBrand() = startStore().apply {
        openTab(R.id.nav_home_page).navigate(R.id.brandDetailsFragment, bundleOf("brand" to Brand(id = 1, name = "Najd Roastery")))
    }

    @Test
    fun aGuestIsAskedToSignIn() {
        val activity = openBrand()
        activity.tapNotifyMe()
        waitUntil { activity.findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }
    }

    @Test
    fun aSignedInShopperGetsTheNotifyMeSheet() {
        val activity = openBrand()
        // Signed in after the brand screen is open but before the tap, so the tap sees a signed-in
        // shopper.
        signIn()
        activity.tapNotifyMe()
        // The notify-me sheet is looked up by its tag in the child manager of the fragment the
        // activity's nav host shows.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager.primaryNavigationFragment!!
        waitUntil { (host.childFragmentManager.findFragmentByTag("NotifyMeSheetFragment") as? NotifyMeSheetFragment)?.view != null }
    }
}
