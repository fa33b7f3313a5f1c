/*
 * Drives the cart tab end to end against the store API at StoreApiStandIn.url, with standIn calls
 * for server-side steps. openCart starts the store, waits for a cart id, and adds items through
 * the same CartRepository the screens use. It then runs an optional setup and opens the cart tab.
 * Tests tap rows or the totals buttons and work the sheets those open. They check both the screen
 * and the cart read back with storedCart. Server state a test changes, such as orders, points, app
 * settings or a feature flag, is put back at the end, often in finally, because the tests share
 * it.
 */
package com.elmerio.features.store.cart

import app.resources.FeatureFlags
import com.elmerio.features.ralbeZaFragment.paymentDisableDialog.PaymentDisableSheetFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.core.view.isVisible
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppUnderTest
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.standIn
import testsupport.startStore
import testsupport.StoreApiStandIn
import testsupport.waitUntil
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.orderDetails.OrderDetailsFragment
import com.google.gson.JsonParser
import java.net.URL
import web.JavascriptBridge
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import android.view.ViewGroup
import android.widget.EditText
import app.network.AlertSuccess
import app.product.ProductCell
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import testsupport.awaitEvent
import testsupport.cancelOrder
import androidx.preference.PreferenceManager
import app.di.ApplicationComponentImpl
import org.robolectric.RuntimeEnvironment

/**
 * The cart tab of the store host, from the program's start against the store API stand-in: items are
 * put in the cart the store host made through the cart repository the product screen adds with.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so the cart's rows are all laid out at once.
@Config(qualifiers = "h1600dp")
class CartTest {
    /**
     * Taken from the view model's repository on first use, which in openCart comes after
     * startStore; storedCart reads through it too.
     */
    private val repository by lazy { AppUnderTest.viewModel<CartViewModel>(10).cartRepository }

    /** Starts the app, puts [items] (product id to quantity) in its cart and opens the cart tab. */
    private fun openCart(vararg items: Pair<Long, Int>, before: () -> Unit = {}): Pair<MainActivity, CartFragment> {
        placeholderFirebase()
        val activity = startStore()
        // Items can only be added once the store host has made a cart; its id stays 0 until then.
        waitUntil { AppUnderTest.component.provideCartIdShared().getCartId().toLong() != 0L }
        // Each addItems flow is collected for its first value, so every item is stored before the
        // tab opens.
        runBlocking { items.forEach { (id, quantity) -> repository.addItems(id, quantity, null).first() } }
        // before runs after the items are in and before the cart tab loads, so a sign-in or server
        // change it makes is part of what the cart first shows.
        before()
        activity.openTab(R.id.nav_cart)
        val cart = activity.currentTabScreen() as CartFragment
        // The cart counts as loaded once its progress bar is gone.
        waitUntil { cart.binding?.pbLoading?.visibility == android.view.View.GONE }
        return activity to cart
    }

    /**
     * The app's language words, used to check button labels and hints against the texts the
     * screens should show.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    /**
     * Reads the cart back from the store through the repository; data!! fails the test when the
     * answer carries none.
     */
    private fun storedCart(): CartModel = runBlocking { repository.getCart().first().data!! }

    private fun CartFragment.rows(): List<ProductOptionsViewHolder> {
        val list = binding!!.rvCart
        // Only bound ProductOptionsViewHolder positions count. Other row kinds and unbound
        // positions are skipped, and the tall screen set in @Config keeps product rows from going
        // unbound.
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ProductOptionsViewHolder }
    }

    /**
     * The cart total as shown in the prices block, for instance "162.00 SAR".
     */
    private fun CartFragment.total() = binding!!.incPrices.findViewById<TextView>(R.id.tv_total).text.toString()

    private inline fun <reified T : DialogFragment> FragmentManager.sheet(): T {
        // Waits until a resumed sheet of type T is among the manager's fragments, then returns the
        // first T found.
        waitUntil { fragments.any { it is T && it.isResumed } }
        return fragments.first { it is T } as T
    }

    /**
     * Null when no toast has been shown or when the toast's view is not a TextView.
     */
    private fun latestToast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * Moves the main looper's clock ahead, running any work posted with a delay of up to [millis]
     * from now.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun applyCoupon(cart: CartFragment, code: String) {
        // Checks the coupon button's label against the language words before tapping it, then
        // fills and applies the sheet that opens.
        assertEquals(words.pages.cart["add_coupon"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_coupon).text.toString())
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

    /** See the cart: a row per item (a special price with its regular price) and the cart's total. */
    @Test
    fun aCartWithItemsShowsItsRowsAndTotal() {
        val (_, cart) = openCart(102L to 2, 204L to 1)
        // Items 102 ×2 and 204 ×1 give two rows, which are keyed by product name so they can be
        // matched with the stored cart.
        waitUntil { cart.rows().size == 2 }
        val rows = cart.rows().associateBy { it.binding.tvProductName.text.toString() }
        val stored = storedCart().products!!.associateBy { it.name!! }
        assertEquals(stored.keys, rows.keys)
        // 204 is on special price: the row shows its regular price too, and the line's discounted total.
        val special = rows.getValue(stored.values.first { it.productId == 204L }.name!!).binding
        assertTrue(special.tvPreviousPrice.isVisible)
        assertTrue(special.tvTotalPrice.text.startsWith("52.00 "))
        // Item 102 costs 55.00 each, so 2 × 55.00 = 110.00; adding 204's discounted 52.00 gives
        // 162.00.
        assertEquals("162.00 SAR", cart.total())
    }

    /** Change quantity: the row's increase button sends the new quantity (PUT cart/{cart}/item/{item}). */
    @Test
    fun increasingAQuantitySendsIt() {
        val (_, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.quantityView.container.btnIncrease.performClick()
        // Lets the quantity view's delayed send run before the test waits on the stored cart.
        idleFor(600)
        waitUntil { storedCart().products!!.single().quantity == 2 }
        // One more of 102 at 55.00 makes 2 × 55.00 = 110.00.
        waitUntil { cart.total() == "110.00 SAR" }
    }

    /** Change quantity, refused: more than the stock shows the store's error. */
    @Test
    fun aQuantityAboveTheStockShowsTheStoresErrorAndIsNotKept() {
        val (_, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        // Typing 30 into the quantity field asks for more than the 25 the store has left.
        cart.rows().single().binding.quantityView.editText.setText("30")
        idleFor(600)
        waitUntil { latestToast() == "Only 25 left" }
        // The refused quantity must leave the stored cart at its first quantity of 1.
        assertEquals(1, storedCart().products!!.single().quantity)
    }

    /** Remove an item: the row's remove button asks in the delete sheet, then removes it. */
    @Test
    fun removingAnItemAsksFirstThenRemovesIt() {
        val (_, cart) = openCart(102L to 1, 103L to 1)
        waitUntil { cart.rows().size == 2 }
        // The row for 102 is picked by name, since row order is not fixed.
        val row = cart.rows().first { it.binding.tvProductName.text == storedCart().products!!.first { p -> p.productId == 102L }.name }
        row.binding.btnPrimaryAction.performClick()
        // The delete sheet's confirm is what removes the item; only 103 should be left afterwards.
        cart.childFragmentManager.sheet<DeleteCartProductSheetFragment>().binding!!.confirmButton.performClick()
        waitUntil { storedCart().products!!.map { it.productId } == listOf(103L) }
        waitUntil { cart.rows().size == 1 }
    }

    /** Add a note to an item: the note sheet sends the note with the item. */
    @Test
    fun aNoteWrittenOnAnItemIsSent() {
        val (activity, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.tvWriteNote.performClick()
        // The note sheet opens on the activity's fragment manager, not on the cart's.
        val sheet = activity.supportFragmentManager.sheet<WriteNoteSheetFragment>()
        assertEquals(words.pages.products["add_note"], sheet.binding!!.etNote.hint.toString())
        sheet.binding!!.etNote.setText("Grind it fine")
        assertEquals(words.common.elements["save"], sheet.binding!!.btnSendNote.text)
        sheet.binding!!.btnSendNote.performClick()
        waitUntil { storedCart().products!!.single().notes == "Grind it fine" }
    }

    /** Attach images to an item: an image picked in the upload sheet is sent for the item. */
    @Test
    fun anImagePickedForAnItemIsSent() {
        val (activity, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.tvUploadImage.performClick()
        val sheet = activity.supportFragmentManager.sheet<UploadImagesSheetFragment>()
        val images = sheet.binding!!.list
        waitUntil { images.findViewHolderForAdapterPosition(0) != null }
        images.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The system picker answers with a picked image.
        val picked = Uri.parse("content://media/external/images/photo.png")
        // The picked image's content is three bytes, served by the shadow content resolver for
        // that URI.
        shadowOf(activity.contentResolver).registerInputStream(picked, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        // Answers the picker intent the sheet started, as the system would, with RESULT_OK and the
        // picked URI.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        assertEquals(words.common.elements["save"], sheet.binding!!.uploadSend.text)
        sheet.binding!!.uploadSend.performClick()
        waitUntil { storedCart().products!!.single().uploadedFiles.orEmpty().isNotEmpty() }
    }

    /** Apply a coupon: a valid code is stored on the cart and lowers its total. */
    @Test
    fun aValidCouponIsApplied() {
        val (_, cart) = openCart(102L to 2)
        applyCoupon(cart, "SAVE10")
        waitUntil { storedCart().coupon?.code == "SAVE10" }
        // The coupon takes 10% off 110.00, leaving 99.00, and the remove button then shows.
        waitUntil { cart.total() == "99.00 SAR" }
        assertTrue(cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_remove_coupon).isVisible)
    }

    /** Remove the coupon: the remove button takes the applied coupon off the cart. */
    @Test
    fun theAppliedCouponIsRemoved() {
        val (_, cart) = openCart(102L to 2)
        applyCoupon(cart, "SAVE10")
        waitUntil { cart.total() == "99.00 SAR" }
        assertEquals(words.pages.cart["delete_coupon"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_remove_coupon).text.toString())
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_remove_coupon).performClick()
        // Without the coupon the total goes back to 2 × 55.00 = 110.00.
        waitUntil { cart.total() == "110.00 SAR" }
        assertEquals(null, storedCart().coupon)
    }

    /** Ask for a special price: the cart is sent as a price quote and the store's answer is shown. */
    @Test
    fun aSpecialPriceRequestShowsItsConfirmation() {
        val (_, cart) = openCart(102L to 1)
        // Signed in after the cart is open and before the request is sent.
        signIn()
        assertEquals(words.pages.cart["request_price_quote"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_special_price).text.toString())
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_special_price).performClick()
        val sheet = cart.childFragmentManager.sheet<SpecialPriceSuccessSheetFragment>()
        assertEquals("Your price quote request was sent; the store will reply soon", sheet.binding!!.cnt.text.toString())
    }

    /** Pick a special offer: a product whose offers have all ended shows offer_finished. */
    @Test
    fun aProductWithNoOfferLeftShowsOfferFinished() {
        val (_, cart) = openCart(202L to 1)
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.tvSpecialOffer.performClick()
        // All of 202's offers have ended, so the offer link shows the offer_finished word as a
        // toast.
        waitUntil { latestToast() == cart.languageWords.pages.offer["offer_finished"] }
    }

    /** Check out: the validated cart opens the payment sheet on its checkout page, where the order is placed. */
    @Test
    fun checkingOutOpensThePaymentPageWhereTheOrderIsPlaced() {
        val (_, cart) = openCart(102L to 1)
        // The token lets the test act on the store API as the same customer the app signed in.
        val token = signIn().token!!
        assertEquals(words.pages.cart["checkout"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).text.toString())
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        val payment = cart.childFragmentManager.sheet<PaymentSheetFragment>()
        val cartId = AppUnderTest.component.provideCartIdShared().getCartId().toLong()
        // The payment page is the cart's checkout path carrying a key; the test then posts to that
        // same path, as the page's form would.
        assertTrue(payment.paymentUrl.startsWith("${StoreApiStandIn.url}checkout/$cartId?key="))
        // The page's "Place order", as the web view sends it (cash on delivery).
        val order = standIn("POST", payment.paymentUrl.removePrefix(StoreApiStandIn.url), token, """{"payment_method": "cod"}""")
        val orderId = order.getAsJsonObject("data").get("id").asLong
        assertEquals(orderId, standIn("GET", "orders/$orderId", token).getAsJsonObject("data").get("id").asLong)
        // Placing the order moves the cart's status to "ordered".
        assertEquals("ordered", standIn("GET", "cart/$cartId", token).getAsJsonObject("data").get("status").asString)
        cancelOrder(token, orderId) // Sara's points and the stock back
    }

    /** Check out, refused: a guest's cart (the store lets only signed-in customers check out) shows the store's reason, no payment page. */
    @Test
    fun aCartTheStoreRefusesShowsWhy() {
        val (_, cart) = openCart(102L to 1)
        assertEquals(words.pages.cart["checkout"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).text.toString())
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        // Without signIn the store refuses the checkout, and its message is shown as a toast.
        waitUntil { latestToast() == "Sign in to check out" }
        assertFalse(cart.childFragmentManager.fragments.any { it is PaymentSheetFragment })
    }

    /** An empty coupon code is refused: the sheet stays open and nothing is sent. */
    @Test
    fun anEmptyCouponIsRefused() {
        val (_, cart) = openCart(102L to 1)
        applyCoupon(cart, "")
        // One idle second lets any send go through first; after it the sheet must still be open
        // and the cart must have no coupon.
        idleFor(1000)
        assertTrue(cart.childFragmentManager.fragments.any { it is AddCouponSheetFragment && it.isResumed })
        assertEquals(null, storedCart().coupon)
    }

    @Test
    fun anUnknownCouponShowsTheStoresError() {
        val (_, cart) = openCart(102L to 1)
        applyCoupon(cart, "NOPE")
        // The store's error message is shown as the store gives it.
        waitUntil { latestToast() == "This coupon doesn't exist" }
        assertEquals(null, storedCart().coupon)
    }

    /**
     * The cart id the store host keeps, read afresh on every call.
     */
    private fun cartId() = AppUnderTest.component.provideCartIdShared().getCartId().toLong()

    /** The totals' checkout button, then the payment sheet it opens. */
    private fun checkOut(cart: CartFragment): PaymentSheetFragment {
        assertEquals(words.pages.cart["checkout"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).text.toString())
        cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
        return cart.childFragmentManager.sheet<PaymentSheetFragment>()
    }

    /**
     * The payment sheet's web view reaches the stand-in's page [url] as a browser would (the web view
     * loads nothing under Robolectric): the page starts loading, then its script posts its message.
     */
    private fun PaymentSheetFragment.reach(url: String) {
        val web = binding!!.webView
        // Tells the web view's client that the page started loading, as a real load would.
        shadowOf(web).webViewClient.onPageStarted(web, url, null)
        // Fetches the page's text and pulls out the quoted argument of its Android.postMessage
        // call; parsing that argument as a JSON string undoes its escapes before it reaches the
        // JavascriptBridge.
        Regex("""Android\.postMessage\((".*")\);""").find(URL(url).readText())?.let {
            (shadowOf(web).getJavascriptInterface("Android") as JavascriptBridge).postMessage(JsonParser.parseString(it.groupValues[1]).asString)
        }
    }

    /** Pay on the checkout page: the order placed there ends the checkout on the order's details. */
    @Test
    fun theOrderPlacedOnThePaymentPageOpensItsDetails() {
        val (activity, cart) = openCart(201L to 1)
        val token = signIn().token!!
        val payment = checkOut(cart)
        // The page's "Place order" (cash on delivery), then the thank-you page it goes on to.
        val order = standIn("POST", payment.paymentUrl.removePrefix(StoreApiStandIn.url), token, """{"payment_method": "cod"}""")
        // Reaching the thank-you page is what ends the checkout: the order's details open and the
        // payment sheet is removed.
        payment.reach("${StoreApiStandIn.url}checkout/${cartId()}/thankyou")
        waitUntil { activity.currentTabScreen() is OrderDetailsFragment }
        // The details screen receives the placed order's id as its order_id argument.
        assertEquals(order.getAsJsonObject("data").get("id").asLong, activity.currentTabScreen()!!.requireArguments().getLong("order_id"))
        assertFalse(payment.isAdded)
        cancelOrder(token, order.getAsJsonObject("data").get("id").asLong) // Sara's points and the stock back
    }

    /** Pay online, unpaid: the payment page answers unpaid, and the checkout stays on it. */
    @Test
    fun anUnpaidOnlinePaymentKeepsThePaymentPage() {
        val (_, cart) = openCart(201L to 1)
        val token = signIn().token!!
        val payment = checkOut(cart)
        // Paying by credit card returns a checkout_url to pay on, rather than completing the
        // checkout.
        val order = standIn("POST", payment.paymentUrl.removePrefix(StoreApiStandIn.url), token, """{"payment_method": "credit_card"}""")
        val payPage = order.getAsJsonObject("data").get("checkout_url").asString
        payment.reach(payPage)
        idleFor(500)
        // The sheet follows the pay page it was sent to, but does not mark the payment complete
        // and stays shown.
        assertEquals(payPage, payment.paymentUrl)
        assertFalse(payment.paymentCompleted)
        assertTrue(payment.isAdded)
        cancelOrder(token, order.getAsJsonObject("data").get("id").asLong) // Sara's points and the stock back
    }

    /** Use loyalty points in the cart: the points button opens the program, and a prize confirmed there goes on the cart. */
    @Test
    fun pointsExchangedInTheCartGoOnIt() {
        val (_, cart) = openCart(102L to 2)
        val token = signIn().token!!
        assertEquals(words.pages.loyaltyProgram["exchange_points"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_exchange_points).text.toString())
        cart.binding!!.incPrices.findViewById<View>(R.id.btn_exchange_points).performClick()
        // The loyalty sheet opens on the cart's parent fragment manager.
        val sheet = cart.parentFragmentManager.sheet<LoyaltyProgramSheetFragmentNew>()
        val list = sheet.binding!!.recyclerView
        // The discounts (the first prizes row, after the header, the ways and the title): its first prize's button.
        waitUntil { list.findViewHolderForAdapterPosition(3) != null }
        val prizes = list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { prizes.findViewHolderForAdapterPosition(0) != null }
        // Clicking the first discount prize opens the ExchangePointsDialog, and its confirm puts
        // the prize on the cart.
        prizes.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.root_layout).performClick()
        waitUntil { sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog")?.view != null }
        sheet.childFragmentManager.findFragmentByTag("ExchangePointsDialog")!!.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { storedCart().loyaltyProgram != null }
        // The prize takes 15.00 off 110.00, leaving 95.00, and the loyalty sheet closes.
        waitUntil { cart.total() == "95.00 SAR" }
        waitUntil { !sheet.isAdded }
        standIn("PUT", "cart/${cartId()}/exchange_loyalty_point", token) // Sara's points back
    }

    /** Cancel the points used in the cart: the cancel button takes the prize off the cart. */
    @Test
    fun cancellingTheExchangeTakesThePrizeOff() {
        val (_, cart) = openCart(102L to 2) {
            val token = signIn().token!!
            // Prize 1 is exchanged on the server before the cart loads, so the cart opens already
            // at 95.00.
            standIn("POST", "cart/${cartId()}/exchange_loyalty_point", token, """{"prize_id": 1}""")
        }
        waitUntil { cart.total() == "95.00 SAR" }
        assertEquals(words.pages.cart["cancel_exchange"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_cancel_exchange).text.toString())
        cart.binding!!.incPrices.findViewById<View>(R.id.btn_cancel_exchange).performClick()
        // Cancelling brings the total back to 110.00 and clears the loyalty program on the stored
        // cart.
        waitUntil { cart.total() == "110.00 SAR" }
        assertEquals(null, storedCart().loyaltyProgram)
    }

    /** Refresh the cart: a swipe shows the cart as the store holds it now. */
    @Test
    fun aSwipeShowsTheCartAnew() {
        val (_, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        // Item 103 is added without the screen knowing, so only a reload can show a second row.
        runBlocking { repository.addItems(103L, 1, null).first() }
        // Reads SwipeRefreshLayout's private mListener and calls its onRefresh directly, as a
        // finished swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(cart.binding!!.swipeToRefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { cart.rows().size == 2 }
    }

    /** Pick a special offer: a product's offer, tapped in the offers sheet, puts the offer's products in the cart. */
    @Test
    fun aPickedOfferPutsItsProductsInTheCart() {
        val (_, cart) = openCart(102L to 1)
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.tvSpecialOffer.performClick()
        // The offers sheet opens on the cart's parent manager; tapping its first offer adds that
        // offer's products to the cart, among them 302.
        val offers = cart.parentFragmentManager.sheet<SpecialOfferSheetFragment>().binding!!.product_offers_Rv
        waitUntil { offers.findViewHolderForAdapterPosition(0) != null }
        offers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil { storedCart().products!!.any { it.productId == 302L } }
    }

    /** See the cart's free-shipping progress: with 55 SAR of the store's 300 SAR minimum, the row shows 18% and the 245 SAR left. */
    @Test
    fun theFreeShippingRowShowsTheWayToTheMinimum() {
        val (_, cart) = openCart(102L to 1)
        val list = cart.binding!!.rvCart
        // The free-shipping row is found among the laid-out children by its holder's class name.
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it).javaClass.simpleName == "FreeShippingViewHolder" } }
        waitUntil { row() != null }
        // 55 of 300 is 18.3%, shown as 18; 300 − 55 leaves 245.
        assertEquals(18, row()!!.findViewById<ProgressBar>(R.id.progress_bar).progress)
        assertTrue(row()!!.findViewById<TextView>(R.id.tv_alert).text.contains("245"))
    }

    /** Check out in a preview build (its flag set as the build's constant would be): the payment-disabled sheet shows instead of the payment page. */
    @Test
    fun aPreviewBuildShowsThePaymentDisabledSheet() {
        val (activity, cart) = openCart(102L to 1)
        signIn()
        // Gets the Unsafe instance through its private theUnsafe field.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        val flag = FeatureFlags::class.java.getField("IS_PREVIEW")
        // Writes true into the static IS_PREVIEW at its field offset; the finally below writes
        // false back, so later tests see the flag off.
        unsafe.putObject(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), true)
        try {
            assertEquals(words.pages.cart["checkout"], cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).text.toString())
            cart.binding!!.incPrices.findViewById<TextView>(R.id.btn_add_to_cart).performClick()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_activity)!!
            // The payment-disabled sheet shows on the activity's nav host, not in the cart's own
            // manager.
            waitUntil { host.childFragmentManager.fragments.any { it is PaymentDisableSheetFragment } }
            assertFalse(cart.childFragmentManager.fragments.any { it is PaymentSheetFragment })
        } finally {
            unsafe.putObject(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), false)
        }
    }

    /** The cart row's offers link, then the product cells of the offer at [position] in the offers sheet. */
    private fun offerProducts(cart: CartFragment, position: Int): List<ProductCell> {
        waitUntil { cart.rows().size == 1 }
        cart.rows().single().binding.tvSpecialOffer.performClick()
        val offers = cart.parentFragmentManager.sheet<SpecialOfferSheetFragment>().binding!!.product_offers_Rv
        waitUntil { offers.findViewHolderForAdapterPosition(position) != null }
        // The offer's products are the ProductCell children of its layout_offer group; any other
        // children are left out.
        val chips = offers.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ViewGroup>(R.id.layout_offer)
        return (0 until chips.childCount).map { chips.getChildAt(it) }.filterIsInstance<ProductCell>()
    }

    /** Open a product group from the offers sheet: the offer's gift box, tapped, shows its 12 products in the group sheet. */
    @Test
    fun anOffersProductGroupShowsItsProducts() {
        val (_, cart) = openCart(102L to 1)
        // Offer 0 holds a single cell, a gift box; tapping it opens the group sheet with its
        // twelve products.
        offerProducts(cart, 0).single().performClick()
        val group = cart.parentFragmentManager.sheet<ProductGroupSheetFragment>()
        waitUntil { group.binding!!.groupsRecycler.adapter!!.itemCount == 12 }
    }

    /** Notify me from the offers sheet: an out-of-stock product's notify-me opens its sheet on the store host, which sends the request. */
    @Test
    fun anOffersOutOfStockProductsNotifyMeIsSent() {
        val (_, cart) = openCart(102L to 1)
        // Offer 1's single cell is product 104, which is out of stock, so its notify-me is shown.
        offerProducts(cart, 1).single().findViewById<View>(R.id.tv_notify_me).performClick()
        // The cart's parent's parent is the store host, and its child manager is where the
        // notify-me sheet shows.
        val host = cart.requireParentFragment().requireParentFragment()
        val sheet = host.childFragmentManager.sheet<NotifyMeSheetFragment>()
        assertEquals(104L, sheet.requireArguments().getLong("product_id"))
        // The store asks for both channels of this product: an email and a mobile number.
        sheet.requireView().findViewById<EditText>(R.id.et_email).setText("sara@example.com")
        sheet.binding!!.phoneNumberView.binding!!.etPhone.setText("500000055")
        // Taps submit, then waits for the view model's AlertSuccess event, which confirms the
        // request was sent.
        val answer = sheet.viewModel.awaitEvent({ sheet.binding!!.submitButton.performClick() }) { it is AlertSuccess }
        assertEquals("We'll let you know when it is back", (answer as AlertSuccess).message)
    }

    /** Open a product group from its cart row: the gift box's group link shows its products in the group sheet. */
    @Test
    fun aCartRowsProductGroupShowsItsProducts() {
        val (_, cart) = openCart(302L to 1)
        waitUntil { cart.rows().size == 1 }
        // The row for 302 has a product group link, which opens the group sheet with twelve
        // products.
        cart.rows().single().binding.tvProductGroup.performClick()
        val group = cart.childFragmentManager.sheet<ProductGroupSheetFragment>()
        waitUntil { group.binding!!.groupsRecycler.adapter!!.itemCount == 12 }
    }

    /** Notify me from a cart row: once another customer has bought the rest of its stock, the row's notify-me opens the product's sheet on the store host. */
    @Test
    fun anOutOfStockRowsNotifyMeOpensItsSheet() {
        var token = ""
        var order = 0L
        // token and order are set inside before, so the finally can cancel that order.
        val (_, cart) = openCart(3201L to 1) {
            token = signIn().token!!
            // A second cart of the same customer buys 3 of 3201 and checks out cash on delivery,
            // using up the stock that the test's own row still holds.
            val other = standIn("GET", "cart/generate", token).getAsJsonObject("data").get("id").asLong
            standIn("POST", "cart/$other/item/3201/add", token, """{"quantity": 3}""")
            order = standIn("POST", "checkout/$other", token, """{"payment_method": "cod"}""").getAsJsonObject("data").get("id").asLong
        }
        try {
            waitUntil { cart.rows().size == 1 }
            cart.rows().single().binding.tvNotifyMe.performClick()
            val sheet = cart.requireParentFragment().requireParentFragment().childFragmentManager.sheet<NotifyMeSheetFragment>()
            assertEquals(3201L, sheet.requireArguments().getLong("product_id"))
        } finally {
            // Runs even if a wait fails, since the order changes stock shared with the other
            // tests.
            cancelOrder(token, order) // the stock and Sara's points back
        }
    }

    /** See the cart's bank offers: with the store's bank offers on (kept by the store host at start), the cart's first row shows them. */
    @Test
    fun theStoresBankOffersShowAtTheCartsTop() {
        // Turns bank offers on before openCart starts the store; the finally turns them off again.
        standIn("POST", "_test/app_setting", null, """{"is_bank_offers_enabled": "true"}""")
        try {
            val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            // Waits, idling 200 ms at a time, until the store host has saved "bank_offers" in the
            // default preferences, and only then opens the cart tab.
            val (_, cart) = openCart(102L to 1) { waitUntil { idleFor(200); prefs.getString("bank_offers", null) != null } }
            // The bank offers holder takes position 0, ahead of the product rows.
            waitUntil { cart.binding!!.rvCart.findViewHolderForAdapterPosition(0)?.javaClass?.simpleName == "BankOfferViewHolder" }
        } finally {
            standIn("POST", "_test/app_setting", null, """{"is_bank_offers_enabled": "false"}""")
        }
    }
}
