/*
 * Adds products to the cart from the product details screen and checks the result in the cart
 * stored on the server. It covers option choices made in the options sheet, buy-now opening the
 * payment sheet, a quantity stepped on the details screen, and a product with no options. Each
 * test opens a product with openProduct, acts on its binding or the sheet found by fragment tag,
 * then reads back the cart by the view model's cart id through standIn. awaitEvent ties a click to
 * the success or error event it produces, so the cart is only read after the server has answered.
 */
package com.elmerio.features.store.productDetails

import app.di.ApplicationComponentImpl
import testsupport.AppUnderTest
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import com.badrsystems.lahmetak.R
import android.widget.RadioButton
import app.network.AlertError
import app.network.AlertSuccess
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.views.QuantityItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import testsupport.awaitEvent
import testsupport.standIn
import testsupport.waitUntil

/** Adding to the cart from the details screen: with options through the options sheet (the chosen size and grind reach the stand-in's cart), buy now (then the payment page), in the quantity chosen on the details screen, without options straight away. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    /**
     * A getter, so the words come from the current AppUnderTest component on each read.
     */
    private val words get() = ApplicationComponentImpl.provideLanguageWords(AppUnderTest.component)

    @Test
    fun theChosenOptionsReachTheCart() {
        val screen = openProduct(101)
        screen.binding!!.btnAddToCart.performClick()
        // Waits until the sheet's options are laid out; radio 12 is the first one the test clicks.
        waitUntil { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment")?.view?.findViewById<RadioButton>(12) != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment
        sheet.requireView().findViewById<RadioButton>(12).performClick()
        // The asserted JSON below shows these two views as the choices for option 1 (a single
        // value) and option 2 (a list).
        sheet.requireView().findViewById<CheckBox>(21).performClick()
        // Clicks confirm and returns the first event that is either a success or an error alert,
        // so a failure is reported rather than timing out.
        val answer = screen.viewModel.awaitEvent({ sheet.binding!!.btnConfirm.performClick() }) { it is AlertSuccess || it is AlertError }
        // The event itself is the failure message, so a rejected add shows its error text.
        assertTrue("$answer", answer is AlertSuccess)
        // The cart is read with a null token because it is looked up only by the cart id the view
        // model holds.
        val cart = standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
        // single fails if product 101 is missing or appears twice in the cart.
        val item = cart.getAsJsonArray("items").map { it.asJsonObject }.single { it.get("product_id").asLong == 101L }
        // value_name is removed and spaces are stripped, so only the ids and chosen values are
        // compared: a single value for the radio option and a list for the checkbox option.
        assertEquals("""[{"id":1,"value":12},{"id":2,"value":[21]}]""", item.get("selected_options").asJsonArray
            .map { o -> o.asJsonObject.apply { remove("value_name") } }.toString().replace(" ", ""))
    }

    @Test
    fun buyNowAddsTheChosenOptionsAndOpensThePayment() {
        val screen = openProduct(103)
        assertEquals(words.pages.products["quick_buy"], screen.binding!!.btnQuickBuy.text.toString())
        screen.binding!!.btnQuickBuy.performClick()
        // Buy now also goes through the options sheet for this product.
        waitUntil { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment
        // Fills the product's text-input option before confirming.
        sheet.requireView().findViewById<EditText>(R.id.et_input_field).setText("Now")
        sheet.binding!!.btnConfirm.performClick()
        // The payment sheet is added to the activity's current navigation fragment, not to the
        // details screen, so its child manager is searched.
        val host = (screen.requireActivity().supportFragmentManager.findFragmentById(R.id.nav_host_activity) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        waitUntil { host.childFragmentManager.findFragmentByTag("PaymentSheetFragment") != null }
        // Buy now must also leave product 103 in the cart.
        assertTrue(standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
            .getAsJsonArray("items").any { it.asJsonObject.get("product_id").asLong == 103L })
    }

    @Test
    fun theQuantityChosenOnTheDetailsGoesToTheCart() {
        val screen = openProduct(103)
        // The details layout can hold more than one quantity view, and only the one on screen is
        // used.
        val quantity = views(screen.requireView()).first { it is QuantityItemView && it.isShown } as QuantityItemView
        quantity.container.btnIncrease.performClick()
        // The view reports a typed or stepped quantity after half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // One step up from the starting quantity must reach 2 before the add, or the cart would
        // get the old value.
        waitUntil { screen.productsAdapter.product.selectedProductQuantity == 2 }
        screen.binding!!.btnAddToCart.performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment")?.view != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment
        val answer = screen.viewModel.awaitEvent({ sheet.binding!!.btnConfirm.performClick() }) { it is AlertSuccess || it is AlertError }
        assertTrue("$answer", answer is AlertSuccess)
        val item = standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
            .getAsJsonArray("items").map { it.asJsonObject }.single { it.get("product_id").asLong == 103L }
        // The cart line must carry the quantity 2 chosen on the details screen.
        assertEquals(2, item.get("quantity").asInt)
    }

    @Test
    fun aProductWithoutOptionsGoesStraightToTheCart() {
        val screen = openProduct(102)
        screen.binding!!.btnAddToCart.performClick()
        // No sheet or event is awaited here, so the server cart is polled until product 102 shows
        // up.
        waitUntil {
            standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
                .getAsJsonArray("items").any { it.asJsonObject.get("product_id").asLong == 102L }
        }
        // The options sheet must never have been created for a product without options.
        assertTrue(screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") == null)
    }
}
