/*
 * Checks CartPrefs on a plain Application. Setting a new cart id marks the stored cart as assigned
 * and keeps its count. updateCartCount moves the count by one per call unless it is given an exact
 * number.
 */
package data.storage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The stored cart that the cart screens and the global error handling (a replaced cart) rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CartPrefsTest {
    /**
     * Robolectric gives each test a fresh application, so stored values start empty and the first
     * read of the cart id is 0.
     */
    private val prefs = CartPrefs(RuntimeEnvironment.getApplication())

    @Test
    fun aNewCartIdStartsAnAssignedCartAndKeepsTheCount() {
        assertEquals(0, prefs.getCartId().toInt())
        prefs.setCartId(12)
        prefs.updateCartCount(3, add = true)
        prefs.setCartId(13)
        assertEquals(13L, prefs.getCartId().toLong())
        assertTrue(prefs.getCart()!!.assign == true)
        assertEquals(3, prefs.getCart()!!.count)
    }

    @Test
    fun theCountFollowsAddsAndRemovalsUnlessGiven() {
        prefs.setCartId(12)
        // Traced: 0 → 1 → 2, then the removal below brings it to 1.
        prefs.updateCartCount(null, add = true)
        prefs.updateCartCount(null, add = true)
        prefs.updateCartCount(null, add = false)
        assertEquals(1, prefs.getCart()!!.count)
        // A given count replaces the stored one whatever add says: 1 becomes 5, not 1 - 5.
        prefs.updateCartCount(5, add = false)
        assertEquals(5, prefs.getCart()!!.count)
    }
}
