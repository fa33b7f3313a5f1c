package com.elmerio.features.mainActivity

import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import com.elmerio.models.NotificationAlert
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/** A link the app is handed (here a push notification's url on the event bus) is parsed and opened by the store host. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @Test
    fun aNotificationsCategoryLinkOpensItsProducts() {
        placeholderFirebase()
        val activity = startStore()
        EventBus.getDefault().post(NotificationAlert(additionalData = NotificationAlert.AdditionalData(url = "https://store.example/ar/list/c20")))
        val store = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager.primaryNavigationFragment!!
        val home = (store.childFragmentManager.findFragmentByTag("bottomNavigation#0") as NavHostFragment).navController
        waitUntil { home.currentDestination?.id == R.id.productsCategoryFragment }
        assertEquals("20", home.currentBackStackEntry!!.arguments!!.getString("item_id"))
    }
}
