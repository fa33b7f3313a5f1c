/*
 * Starts and drives the app under Robolectric. AppUnderTest reaches the app's DI component and
 * builds view models from it. awaitEvent and waitUntil pump the main looper in short steps until
 * something happens or a deadline passes. startStore launches MainActivity up to the store host.
 * Each first reads StoreApiStandIn.url, so the server runs and its URL property is set before any
 * app code reads it.
 */
package testsupport

import android.os.Looper
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.robolectric.Robolectric
import app.di.ApplicationComponentImpl
import app.di.SwitchingProvider
import app.network.FragmentEvent
import com.elmerio.bases.BaseViewModel
import common.BaseApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as Robolectric starts it, pointed at the store API stand-in. */
object AppUnderTest {
    val component: ApplicationComponentImpl
        get() {
            // Read only to start the server and publish its URL before the component is first
            // used.
            StoreApiStandIn.url
            // The cast assumes the test application is a BaseApplication whose generated component
            // is ApplicationComponentImpl.
            return (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as ApplicationComponentImpl
        }

    /** The view model that the app's DI builds under [id] (SwitchingProvider's numbering). */
    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel> viewModel(id: Int): T = SwitchingProvider(component, id).get() as T
}

/** Runs [action], then waits (up to 10 s) for the first event this view model sends that [match]es. */
fun BaseViewModel.awaitEvent(action: () -> Unit, match: (FragmentEvent) -> Boolean): FragmentEvent {
    val events = mutableListOf<FragmentEvent>()
    // Both streams are observed before action runs, so an event sent during action itself is still
    // caught.
    refreshState.observeForever { events += it }
    appendState.observeForever { events += it }
    action()
    val deadline = System.currentTimeMillis() + 10_000
    // Each step runs the main looper's pending tasks, then sleeps 20 ms so background network
    // calls can answer.
    while (events.none(match) && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // Earlier events that do not match are ignored. If none matched within 10 seconds, first
    // throws NoSuchElementException.
    return events.first(match)
}

/** Runs the main looper until [condition] holds (fails after [seconds]). */
fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
    // The default is 10 seconds, giving a deadline 10,000 ms out.
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        // Throws IllegalStateException once the deadline has passed with the condition still
        // false.
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    // One more pass after the condition holds, so work queued by that change runs before the
    // caller reads views.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The app from its start (MainActivity, as tools/start.sh runs it) against the stand-in, with the intro
 * already seen, once the splash has opened the store host (RalbeZaFragment).
 */
fun startStore(): MainActivity {
    StoreApiStandIn.url
    placeholderFirebase()
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("is_open_intro_images", true).commit()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val navController = activity.findNavController(R.id.nav_host_activity)
    waitUntil { navController.currentDestination?.id == R.id.ralbeZaFragment }
    // The store host's startup work begins a quarter second in (its cart first): the clock is moved past it.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
    return activity
}
