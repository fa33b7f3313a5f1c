/*
 * Starts MainActivity fresh, waits for the intro, presses skip and checks both the stored flag and
 * the destination the navigation ends on. The start is polled: each pass idles the main looper and
 * sleeps 20 ms, stopping at the intro or after 10 s. The destination listener is added only once
 * the intro shows, so seen holds the moves that skip causes.
 */
package com.elmerio.features.intro

import android.os.Looper
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import app.di.ApplicationComponentImpl
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppUnderTest
import testsupport.StoreApiStandIn

/**
 * The intro pages, reached from the start with the stand-in's schema (it has intro images and the
 * store theme): skipping them marks them seen and goes on to the store host.
 */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @Test
    fun skippingTheIntroGoesToTheStoreHost() {
        // Touching the url first initializes the StoreApiStandIn object before the activity is
        // built.
        StoreApiStandIn.url
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_activity)
        val deadline = System.currentTimeMillis() + 10_000
        while (navController.currentDestination?.id != R.id.introFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val seen = mutableListOf<Int>()
        // The Navigation library calls a new listener at once with the current destination, so
        // seen starts with the intro and its last entry is where skip led.
        navController.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        assertEquals(ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component).mobileApp.strings["skip"], activity.findViewById<android.widget.Button>(R.id.btn_skip).text.toString())
        activity.findViewById<android.view.View>(R.id.btn_skip).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The same flag LoginSheetTest sets to mark the intro as seen.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_open_intro_images", false))
        assertEquals(R.id.ralbeZaFragment, seen.last())
    }
}
