/*
 * Runs the app once for the start script and asserts nothing. It builds MainActivity and pumps the
 * main looper until navigation leaves splashFragment or 30 seconds pass. It then prints the
 * destination reached and draws the window into a PNG. A RuntimeException thrown while the looper
 * runs is printed instead of failing, so the screenshot still records whatever is showing. NATIVE
 * graphics mode is what makes draw() produce real pixels.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.navigation.findNavController
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testsupport.StoreApiStandIn
import testsupport.placeholderFirebase
import java.io.File

/**
 * The start command's host (tools/start.sh): the app from MainActivity against the store API
 * stand-in, until the splash has moved on; prints that screen and saves a screenshot of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Reading url starts the server, once, before the app is built and reads its address.
        println("store API stand-in: ${StoreApiStandIn.url}")
        placeholderFirebase()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.findNavController(R.id.nav_host_activity)
        val deadline = System.currentTimeMillis() + 30_000
        try {
            while (navController.currentDestination?.id == R.id.splashFragment && System.currentTimeMillis() < deadline) {
                // idle runs the tasks posted so far. The sleep gives the server and background
                // threads time to answer.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
        } catch (e: RuntimeException) {
            println("the app stopped: $e")
        }
        val destination = navController.currentDestination
        // Prints null if there is no current destination.
        println("screen reached: ${destination?.let { activity.resources.getResourceEntryName(it.id) }}")
        val root = activity.window.decorView
        // The size comes from the decor view as setup() laid it out.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory. outputStream does not create a missing
        // target folder.
        val file = File("target/start-screen.png")
        // PNG is lossless, so the quality value 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
