package com.elmerio.features.store.wishList

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.StoreApiStandIn
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil
import java.net.HttpURLConnection
import java.net.URL

/** The wish list opened from the settings tab (SettingsNavigationAction "wish_list"). */
@RunWith(RobolectricTestRunner::class)
class WishListTest {
    /** Sara's saved product shows; removing it leaves the placeholder. */
    @Test
    fun mySavedProductShowsAndIsRemoved() {
        placeholderFirebase()
        val activity = startStore()
        val token = signIn().token!!
        activity.openInTab(R.id.nav_settings, R.id.action_global_wishListFragment)
        waitUntil { activity.currentTabScreen() is WishListFragment }
        val screen = activity.currentTabScreen()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.rv_favorites)
        waitUntil { list.childCount == 1 }
        val name = list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString()
        assertTrue(name, name in setOf("Sukkari dates", "تمر سكري"))


        list.getChildAt(0).findViewById<View>(R.id.iv_remove).performClick()
        waitUntil { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.favorite_empty_view).visibility)

        // Puts the stand-in back as it was for the other tests.
        (URL(StoreApiStandIn.url + "products/favorites/201").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Authorization", "Bearer $token")
            check(responseCode == 200)
        }
    }

    /** A guest is shown the sign-in button instead of a list. */
    @Test
    fun aGuestIsAskedToSignIn() {
        placeholderFirebase()
        val activity = startStore()
        activity.openInTab(R.id.nav_settings, R.id.action_global_wishListFragment)
        waitUntil { activity.currentTabScreen() is WishListFragment }
        val screen = activity.currentTabScreen()!!.requireView()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_login).visibility)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rv_favorites).adapter!!.itemCount)
    }
}
