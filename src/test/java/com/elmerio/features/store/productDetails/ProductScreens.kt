package com.elmerio.features.store.productDetails

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.Product
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.RuntimeEnvironment
import testsupport.startStore
import testsupport.waitUntil

/** The home tab's navigation host of the store host that [activity] shows. */
fun homeTab(activity: MainActivity): NavHostFragment {
    val main = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment
    val store = main.childFragmentManager.primaryNavigationFragment!!
    return store.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment
}

/**
 * Starts the store (testsupport.startStore) with a placeholder Firebase app: the build has no Firebase
 * project (google-services), and the details screen logs its view through Firebase analytics.
 */
fun startShop(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(
            app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("stand-in").setProjectId("stand-in").build()
        )
    }
    return startStore()
}

/** Starts the store and opens product [id] from its home page, as a tap on a product cell does. */
fun openProduct(id: Long): ProductDetailsFragment {
    val tab = homeTab(startShop())
    waitUntil(30) { tab.childFragmentManager.primaryNavigationFragment is BaseFragment<*, *> }
    (tab.childFragmentManager.primaryNavigationFragment as BaseFragment<*, *>).openProductDetails(Product(id = id))
    waitUntil(30) { tab.navController.currentDestination?.id == R.id.productDetailsFragment }
    val screen = tab.childFragmentManager.primaryNavigationFragment as ProductDetailsFragment
    waitUntil(30) { screen.productsAdapter.product.name != null }
    return screen
}

/** [view] and every view under it. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/** Every text the views under [view] show. */
fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }
