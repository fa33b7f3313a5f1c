/*
 * Makes the test store unavailable through a test-only POST route, starts the store and waits for
 * the maintenance view to show. It then checks the view's title and description texts, and checks
 * that the main view is gone. Availability is set back to true in a finally block, so a failing
 * assertion does not leave later tests facing an unavailable store.
 */
package com.elmerio.features.ralbeZaFragment

import android.view.View
import android.widget.TextView
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** See the maintenance screen: a store that is not available shows its maintenance text (in the app's default language, Arabic) instead of its tabs. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    @Before
    fun firebase() = placeholderFirebase()

    @Test
    fun anUnavailableStoreShowsItsMaintenanceText() {
        standInStore("""{"availability": false}""")
        try {
            val activity = startStore()
            waitUntil { activity.findViewById<View>(R.id.maintenance_view)?.visibility == View.VISIBLE }
            val maintenance = activity.findViewById<View>(R.id.maintenance_view)
            assertEquals("تحت الصيانة", maintenance.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("سنعود قريباً", maintenance.findViewById<TextView>(R.id.tv_description).text.toString())
            assertEquals(View.GONE, activity.findViewById<View>(R.id.main_view).visibility)
        } finally {
            standInStore("""{"availability": true}""")
        }
    }

    /** Sets the stand-in store's state (its test-only route). */
    private fun standInStore(json: String) {
        // Posts the JSON body to _test/store under StoreApiStandIn.url. The check throws
        // IllegalStateException on any status other than 200, so a failed route stops the test
        // instead of leaving assertions to run against the old store state.
        val connection = URL(StoreApiStandIn.url + "_test/store").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(json.toByteArray()) }
        check(connection.responseCode == 200)
    }
}
