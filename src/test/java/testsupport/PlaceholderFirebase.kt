package testsupport

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment

/**
 * Sets up a placeholder Firebase app, once per test: the build has no Firebase project
 * (google-services), and screens log their views through Firebase analytics (app.setup.analytics).
 */
fun placeholderFirebase() {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("stand-in").setProjectId("stand-in").build()
        )
    }
}
