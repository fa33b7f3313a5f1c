/*
 * Robolectric tests of the preview build's QR flow. They drive the real MainActivity with
 * CameraStandIn, StoreApiStandIn and placeholderFirebase. setUp turns the preview flag on before
 * any activity starts, and tearDown turns it off again. Each test calls openPreviewScanner, which
 * starts the app and advances the main looper until the QR screen's scanner is live. The test then
 * feeds a scan or taps a button and waits for the effect.
 */
package com.elmerio.features.appPreviewQrCode

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import app.di.AppStyles
import app.resources.FeatureFlags
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import data.storage.AppSchemaStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import scanner.QrCodeScanner
import testsupport.CameraStandIn
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import testsupport.waitUntil
import java.time.Duration

/**
 * A preview build (FeatureFlags.IS_PREVIEW, which the preview build sets): the splash asks for the
 * camera and opens the QR code screen that picks the unpublished store to preview.
 */
@RunWith(RobolectricTestRunner::class)
class AppPreviewQrCodeTest {
    /**
     * Set by openPreviewScanner; tests that read it must call that first.
     */
    private lateinit var activity: MainActivity

    /** Sets the preview flag as the preview build's constant would be. */
    private fun previewBuild(on: Boolean) {
        // Reflection alone cannot write a static final field, so the Unsafe singleton is fetched
        // to write it directly.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        FeatureFlags.IS_PREVIEW // loads the class first, so its initializer runs before the write, not after it
        val field = FeatureFlags::class.java.getField("IS_PREVIEW")
        // Writes the value straight into the field's static storage, so code that reads IS_PREVIEW
        // at run time sees it.
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), on)
    }

    @Before
    fun setUp() {
        // The flag goes on first, because the activity started later reads it.
        previewBuild(true)
        // Firebase and the camera are replaced here so the app can start under Robolectric and
        // scans can be fed in by hand.
        placeholderFirebase()
        CameraStandIn.install()
    }

    @After
    fun tearDown() {
        // Both flags go back to off, so a later test in the same process starts as a normal build
        // with no preview state.
        previewBuild(false)
        AppStyles.previewFlag = "0"
    }

    /** Runs the main looper's clock on until [condition] holds. */
    private fun waitOnClock(condition: () -> Boolean) =
        waitUntil(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** Starts the app with the camera allowed; answers its nav controller once the scanner shows. */
    private fun openPreviewScanner(): NavController {
        // Reads StoreApiStandIn's url before the app starts; the value itself is not used.
        StoreApiStandIn.url
        // Past its first start (whose language choice restarts the activity) and the intro.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("is_first_time_177", false).putBoolean("is_open_intro_images", true).commit()
        // With the camera granted up front, the splash goes on to the scanner without stopping at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // setup takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_activity)
        // Waits for both the destination and a scanner result holder, because the screen can show
        // before its scanner exists.
        waitOnClock { nav.currentDestination?.id == R.id.appPreviewQrCodeFragment && QrCodeScanner.resultHolder != null }
        // The scanner starts again while the splash's start settles; the last one reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return nav
    }

    /** A store's preview code is verified, its schema saved, and the app starts again at the splash, which now opens the store. */
    @Test
    fun aPreviewCodeOpensItsStoreFromTheSplash() {
        val nav = openPreviewScanner()
        val schema = AppSchemaStore(activity)
        // Clears any saved schema first, so the later assertion can pass only on what this scan
        // saved.
        schema.clearData(false)
        val seen = mutableListOf<Int>()
        // Every destination is recorded, because the splash may already be left by the time a
        // check runs.
        nav.addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
        // CameraStandIn.show hands the scanner this link as a scan.
        CameraStandIn.show("https://preview.example/app?code=PREVIEW-1&source=qr")
        waitOnClock { R.id.splashFragment in seen }
        assertNotNull(schema.getSchema().appData)
        // Finishes once the app moves from the splash to the store's first screen.
        waitOnClock { nav.currentDestination?.id == R.id.ralbeZaFragment }
    }

    /** A code of no store alerts and the scanner reads again. */
    @Test
    fun aBadCodeAlertsAndScansAgain() {
        openPreviewScanner()
        // The holder from before the bad scan, kept so the scanner's restart can be detected.
        val first = QrCodeScanner.resultHolder
        CameraStandIn.show("https://preview.example/app?code=NO-SUCH-CODE")
        // A new holder object, not merely a non-null one, shows that the scanner is reading again.
        waitOnClock { QrCodeScanner.resultHolder.let { it != null && it !== first } }
        // The alert is a toast whose view is a TextView with text, as ToastUtils builds it.
        assertNotNull((ShadowToast.getLatestToast()?.view as? TextView)?.text)
    }

    /** Help: the screen's button opens the preview's help article. */
    @Test
    fun theHelpButtonOpensTheArticle() {
        openPreviewScanner()
        activity.findViewById<View>(R.id.btn_app_preview_qr_code_preview_now).performClick()
        // The click starts an activity rather than navigating, so the intent is taken from the
        // application's queue of started activities.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The article address is fixed in the app, so changing it makes this assertion fail.
        assertEquals("https://help.platform.example/article/853690216", opened.dataString)
    }
}
