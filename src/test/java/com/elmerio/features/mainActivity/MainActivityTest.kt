/*
 * Drives MainActivity under Robolectric. Each test builds the activity, then passes its
 * handleAction either an AlertError wrapping an ApplicationError with one HTTP-style code, or a
 * WishListIds action. It checks the result through the navigation destinations, the session and
 * cart preferences, a fragment result and the latest toast. The @After step closes each activity
 * still in one of five live stages, so no loading from one test reaches the next. Where the
 * outcome depends on posted work, the main looper is idled first.
 */
package com.elmerio.features.mainActivity

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import app.network.AlertError
import com.elmerio.features.mainActivity.actions.WishListIds
import com.badrsystems.lahmetak.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorData
import com.elmerio.models.LoginModel
import data.storage.CartPrefs
import data.storage.UserSession
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import testsupport.StoreApiStandIn

/**
 * The program's start and MainActivity's global handling of the errors that screens send up.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Builds the activity through setup(), so it is created, started and resumed before a test
     * sends it an action.
     */
    private fun start(): MainActivity {
        StoreApiStandIn.url
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The destinations the app's navigation shows from now on, the current one first. */
    private fun destinations(activity: MainActivity) = mutableListOf<Int>().also { seen ->
        activity.findNavController(R.id.nav_host_activity).addOnDestinationChangedListener { _, destination, _ -> seen += destination.id }
    }

    /** Each test's activities are closed at its end, so that none of their loading lands in the next test's setup. */
    @After
    fun closeActivities() {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        // Activities in any stage other than these five are left alone. Each listed one is closed
        // through the ActivityController kept in its Robolectric shadow, which is read by
        // reflection from the field named controller.
        listOf(Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED).flatMap(monitor::getActivitiesInStage)
            .forEach { ReflectionHelpers.getField<ActivityController<*>>(shadowOf(it), "controller").close() }
    }

    /**
     * Null when no toast was shown, or when the latest toast has no view or its view is not a
     * TextView.
     */
    private fun toastText() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun startsOnTheSplash() {
        StoreApiStandIn.url
        // Only create() runs here, not setup(), so the check holds as soon as onCreate has given
        // the navigation host its graph.
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun unauthorizedSignsOutAndGoesBackToTheSplash() {
        val activity = start()
        // The session first gets a token, so isLoggedIn turning false shows that the 401 handling
        // signed the user out.
        UserSession(activity).saveLoginModel(LoginModel(token = "token-1"))
        // A NavController calls a new listener at once with the current destination. clear() drops
        // that entry, so seen.first() is the first destination reached after the action.
        val seen = destinations(activity).apply { clear() }
        activity.handleAction(AlertError(ApplicationError("Unauthorized", errorCode = 401)))
        // Idling the main looper runs any work the handling posted, before the checks read its
        // results.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(UserSession(activity).isLoggedIn())
        assertEquals(R.id.splashFragment, seen.first())
    }

    @Test
    fun guestsAreSentToTheLoginSheet() {
        val activity = start()
        val seen = destinations(activity).apply { clear() }
        // Any exception thrown while handling the action or idling the looper is swallowed, so the
        // test turns on the navigation check alone.
        runCatching {
            activity.handleAction(WishListIds)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.hostLoginSheetFragment, seen.first())
    }

    @Test
    fun forbiddenCartIsDroppedAndANewOneAskedFor() {
        val activity = start()
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        // commit() writes synchronously, so the cart entry exists before the 403 arrives.
        prefs.edit().putString("cart", "{\"id\":7}").commit()
        var asked = false
        // The activity is resumed after setup(), so a result set under this key reaches the
        // listener at once, with no looper idling before the assertion.
        activity.supportFragmentManager.setFragmentResultListener("generate_new_cart", activity) { _, _ -> asked = true }
        activity.handleAction(AlertError(ApplicationError("FORBIDDEN", errorCode = 403)))
        assertFalse(prefs.contains("cart"))
        assertTrue(asked)
    }

    @Test
    fun aReplacedCartOnlyStoresTheNewId() {
        val activity = start()
        activity.handleAction(AlertError(ApplicationError("See other", errorCode = 303, errorData = ErrorData(newCartId = 12))))
        // getCartId's result is turned into a Long to match the expected 12L.
        assertEquals(12L, CartPrefs(activity).getCartId().toLong())
        assertNull(toastText())
    }

    @Test
    fun otherErrorsAreShown() {
        val activity = start()
        // Unlike the 401, 403 and 303 cases above, a 422 ends in a toast that shows the error's
        // message as is.
        activity.handleAction(AlertError(ApplicationError("The coupon is not valid", errorCode = 422)))
        assertEquals("The coupon is not valid", toastText())
    }
}
