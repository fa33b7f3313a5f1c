package com.elmerio.features.store.productDetails

import android.widget.CheckBox
import android.widget.RadioButton
import app.network.AlertError
import app.network.AlertSuccess
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.awaitEvent
import testsupport.standIn
import testsupport.waitUntil

/** Adding to the cart from the details screen: with options through the options sheet (the chosen size and grind reach the stand-in's cart), without options straight away. */
@RunWith(RobolectricTestRunner::class)
class AddToCartTest {
    @Test
    fun theChosenOptionsReachTheCart() {
        val screen = openProduct(101)
        screen.binding!!.btnAddToCart.performClick()
        waitUntil { screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment")?.view?.findViewById<RadioButton>(12) != null }
        val sheet = screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") as ProductOptionSheetFragment
        sheet.requireView().findViewById<RadioButton>(12).performClick()
        sheet.requireView().findViewById<CheckBox>(21).performClick()
        val answer = screen.viewModel.awaitEvent({ sheet.binding!!.btnConfirm.performClick() }) { it is AlertSuccess || it is AlertError }
        assertTrue("$answer", answer is AlertSuccess)
        val cart = standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
        val item = cart.getAsJsonArray("items").map { it.asJsonObject }.single { it.get("product_id").asLong == 101L }
        assertEquals("""[{"id":1,"value":12},{"id":2,"value":[21]}]""", item.get("selected_options").asJsonArray
            .map { o -> o.asJsonObject.apply { remove("value_name") } }.toString().replace(" ", ""))
    }

    @Test
    fun aProductWithoutOptionsGoesStraightToTheCart() {
        val screen = openProduct(102)
        screen.binding!!.btnAddToCart.performClick()
        waitUntil {
            standIn("GET", "cart/${screen.viewModel.cartShared.getCartId()}", null).getAsJsonObject("data")
                .getAsJsonArray("items").any { it.asJsonObject.get("product_id").asLong == 102L }
        }
        assertTrue(screen.childFragmentManager.findFragmentByTag("ProductOptionSheetFragment") == null)
    }
}
