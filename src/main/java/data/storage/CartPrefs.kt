/*
 * Persists one cart as Gson JSON under "cart" in the default shared preferences. The setters read
 * the stored cart, change it and write it back through saveCart, so every change round-trips
 * through getCart. clearCart removes the key, after which getCart returns null again.
 */
package data.storage

import android.content.Context
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.models.GenerateCart
import android.preference.PreferenceManager
import java.io.StringReader

class CartPrefs(private val context: Context) {

    fun getCart(): GenerateCart? {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val rawJson = prefs.getString("cart", "") ?: ""
        val reader = JsonReader(StringReader(rawJson))
        reader.isLenient = true

        return Gson().fromJson<Any>(reader, GenerateCart::class.java) as? GenerateCart
    }

    fun getCartId(): Number {
        // Yields 0 when no cart is stored.
        return getCart()?.cartId ?: 0
    }

    fun clearCart() {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        prefs.edit().remove("cart").apply()
    }

    fun saveCart(cart: GenerateCart) {
        val prefs = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE)
        val json = Gson().toJson(cart)
        prefs.edit().putString("cart", json).apply()
    }

    fun setCartId(cartId: Long) {
        // With no stored cart a new GenerateCart is made, so this call always leaves a cart saved,
        // with assign set to true.
        val cart = getCart() ?: GenerateCart()
        cart.cartId = cartId
        cart.assign = true
        saveCart(cart)
    }

    fun updateCartCount(count: Int?, add: Boolean) {
        // Does nothing when no cart is stored. A non-null count replaces the stored one; with
        // null, add true turns 3 into 4 and add false turns 3 into 2.
        getCart()?.let { cart ->
            cart.count = count ?: if (add) cart.count + 1 else cart.count - 1
            saveCart(cart)
        }
    }
}
