/*
 * Initializes Firebase once per application, so tests may call this before any app code that needs
 * Firebase, as often as they like.
 */
package testsupport

import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Starts Firebase as Android does at process start, through the manifest's FirebaseInitProvider and
 * the app's stand-in project settings (res/values/firebase.xml): Robolectric creates manifest providers
 * only when asked for them, after the application has started.
 */
fun placeholderFirebase() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) {
        // The authority is the one FirebaseInitProvider's manifest entry registers: the package
        // name plus ".firebaseinitprovider".
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }
}
