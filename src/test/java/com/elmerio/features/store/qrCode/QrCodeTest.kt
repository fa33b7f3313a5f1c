/*
 * Robolectric tests that run the QR scanner from start to finish. setUp fakes Firebase, installs
 * CameraStandIn and saves a store scope. openScanner then starts the store, taps the search bar's
 * QR button and waits for qrCodeFragment. Each test feeds a code through CameraStandIn.show and
 * follows the nav controller to where the scanner leads. setUp has to run before startStore,
 * because the saved scope decides whether the store host opens its scope sheet.
 */
package com.elmerio.features.store.qrCode

import android.os.Looper
import androidx.navigation.findNavController
import com.badrsystems.lahmetak.R
import com.elmerio.models.ProductDetails
import com.elmerio.models.StoreScope
import data.storage.ScopePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import android.widget.TextView
import java.time.Duration
import testsupport.CameraStandIn
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** The QR code scanner from the store's search bar, with the camera stand-in handing it a code. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    @Before
    fun setUp() {
        placeholderFirebase()
        CameraStandIn.install()
        // A returning customer: her store scope (the stand-in's Riyadh) is chosen, so the store host
        // opens without its scope sheet, which is modal and would stand over the scanner's way back.
        ScopePrefs(RuntimeEnvironment.getApplication()).saveScope(StoreScope(id = 1, name = "الرياض"))
    }

    /** Opens the scanner by the search bar's QR icon; returns the app's nav controller. */
    private fun openScanner() = startStore().let { activity ->
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The main looper has already been idled for a second, so the store screen and its search
        // bar exist before this click.
        activity.findViewById<android.view.View>(R.id.btn_qr_code).performClick()
        val nav = activity.findNavController(R.id.nav_host_activity)
        waitUntil { nav.currentDestination?.id == R.id.qrCodeFragment }
        nav
    }

    /** Scan a product QR code: the product whose code was read opens (GET products/search). */
    @Test
    fun aScannedProductCodeOpensTheProduct() {
        val nav = openScanner()
        CameraStandIn.show("DT-AJW")
        waitUntil { nav.currentDestination?.id == R.id.productDetailsFragment }
        // The untyped, deprecated getParcelable is used, hence the suppression. The "product"
        // argument of the opened destination must carry the id the test expects for the scanned
        // code.
        @Suppress("DEPRECATION")
        assertEquals(202L, (nav.currentBackStackEntry!!.arguments!!.getParcelable<ProductDetails>("product"))!!.id)
    }

    /** A code of no product: this_product_not_found shows (in the default language, Arabic) and the scanner closes back to the store. */
    @Test
    fun aCodeOfNoProductClosesTheScanner() {
        val nav = openScanner()
        CameraStandIn.show("NO-SUCH-CODE")
        // The alert stays a moment (a delay on the main looper's clock) before the scanner closes.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); nav.currentDestination?.id == R.id.ralbeZaFragment }
        // The shadow records Toast objects, so each toast's text is read from its view; a toast
        // whose view is not a TextView maps to null.
        val shown = shadowOf(RuntimeEnvironment.getApplication()).shownToasts.map { (it.view as? TextView)?.text?.toString() }
        assertTrue(shown.toString(), "المنتج غير موجود" in shown)
    }
}
