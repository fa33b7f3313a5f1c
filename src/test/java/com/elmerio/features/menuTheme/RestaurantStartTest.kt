/*
 * Starts the restaurant theme under Robolectric and checks what its host loads. The first test
 * checks the host fragment and its first screen, the language words and payment methods kept in
 * default shared preferences, and a cart that the test API can fetch. The second test starts the
 * theme twice as a guest, signs in, starts again, and polls the API until the guest cart names the
 * signed-in customer. After every test, useRestaurantTheme(false) runs so that later tests do not
 * inherit the setting.
 */
package com.elmerio.features.menuTheme

import androidx.preference.PreferenceManager
import com.badrsystems.lahmetak.R
import com.elmerio.features.hostRestaurantFragment.HostRestaurantFragment
import com.elmerio.features.menuTheme.hostMenu.HostMenuFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.AppUnderTest
import testsupport.restaurantScreen
import testsupport.signIn
import testsupport.standIn
import testsupport.startRestaurant
import testsupport.useRestaurantTheme
import testsupport.waitUntil

/** Starting the restaurant theme: the host loads the words, the payment methods and a cart. */
@RunWith(RobolectricTestRunner::class)
class RestaurantStartTest {
    @After
    fun storeThemeAgain() = useRestaurantTheme(false)

    @Test
    fun theRestaurantHostLoadsWordsPaymentMethodsAndCart() {
        val activity = startRestaurant()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!.childFragmentManager.primaryNavigationFragment
        assertTrue(host is HostRestaurantFragment)
        assertTrue(activity.restaurantScreen() is HostMenuFragment)
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        // The cart id and the payment_methods key are both written in the background, so the test
        // polls until both exist before reading either.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.cartId != null && prefs.contains("payment_methods") }
        assertTrue(prefs.getString("language_words_model", "")!!.isNotEmpty())
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId()
        assertEquals(true, standIn("GET", "cart/$cartId", null).get("success").asBoolean)
    }

    /** A guest who signs in gets the cart of the first starts assigned when the restaurant starts again. */
    @Test
    fun aSignedInCustomersGuestCartIsAssignedAtTheStart() {
        // Two starts happen before the wait, and the wait looks for a cart whose assign flag is
        // false. That cart's id is the guest cart checked after sign-in.
        repeat(2) { startRestaurant() }
        waitUntil { AppUnderTest.component.provideCartIdShared().getCart()?.assign == false }
        val guestCart = AppUnderTest.component.provideCartIdShared().getCartId()
        val sara = signIn()
        startRestaurant()
        // This is a lambda so that each poll fetches the cart again with the signed-in token. The
        // customer field becomes a JSON object only once the start after sign-in has assigned the
        // cart.
        val owner = { standIn("GET", "cart/$guestCart", sara.token).getAsJsonObject("data").get("customer") }
        waitUntil { owner().isJsonObject }
        assertEquals(sara.id, owner().asJsonObject.get("id").asString)
    }
}
