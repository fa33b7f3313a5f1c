package com.elmerio.features.store.cart

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.options.ProductOptionsViewHolder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.cart.subControllers.UploadImagesSheetFragment
import com.elmerio.features.store.cart.subControllers.WriteNoteSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.cart.subControllers.AddCouponSheetFragment
import com.elmerio.models.CartModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.AppUnderTest
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil
import java.io.File
import java.time.Duration

/**
 * The cart tab of the store host, from the program's start against the store API stand-in: items are
 * put in the cart the store host made through the cart repository the product screen adds with.
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {
    private val repository by lazy { AppUnderTest.viewModel<CartViewModel>(10).cartRepository }

    /** Starts the app, puts [items] (product id to quantity) in its cart and opens the cart tab. */
    private fun openCart(vararg items: Pair<Long, Int>): Pair<MainActivity, CartFragment> {
        placeholderFirebase()
        val activity = startStore()
        waitUntil { AppUnderTest.component.provideCartIdShared().getCartId().toLong() != 0L }
        runBlocking { items.forEach { (id, quantity) -> repository.addItems(id, quantity, null).first() } }
        activity.openTab(R.id.nav_cart)
        val cart = activity.currentTabScreen() as CartFragment
        waitUntil { cart.binding?.pbLoading?.visibility == android.view.View.GONE }
        return activity to cart
    }

    private fun storedCart(): CartModel = runBlocking { repository.getCart().first().data!! }

    private fun CartFragment.rows(): List<ProductOptionsViewHolder> {
        val list = binding!!.rvCart
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ProductOptionsViewHolder }
    }

    private fun CartFragment.total() = binding!!.incPrices.findViewById<TextView>(R.id.tv_total).text.toString()

    private inline fun <reified T : DialogFragment> FragmentManager.sheet(): T {
        waitUntil { fragments.any { it is T && it.isResumed } }
        return fragments.first { it is T } as T
    }

    private fun latestToast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun applyCoupon(cart: CartFragment, code: String) {
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_coupon).performClick()
        val sheet = cart.childFragmentManager.sheet<AddCouponSheetFragment>()
        sheet.binding!!.etCoupon.setText(code)
        sheet.binding!!.apply.performClick()
    }

    @Test
    fun anEmptyCartShowsTheEmptyLayout() {
        val (_, cart) = openCart()
        assertEquals(android.view.View.VISIBLE, cart.binding!!.layoutEmpty.visibility)
        assertEquals(android.view.View.GONE, cart.binding!!.rvCart.visibility)
    }

    @Test
    fun anUnknownCouponShowsTheStoresError() {
        val (_, cart) = openCart(102L to 1)
        applyCoupon(cart, "NOPE")
        waitUntil { latestToast() == "This coupon doesn't exist" }
        assertEquals(null, storedCart().coupon)
    }
}
