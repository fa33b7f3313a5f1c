/*
 * Maps a picked product to one of two cart actions and passes it to the caller's handler, without
 * touching the screen itself.
 */
package com.elmerio.features.menuTheme.hostMenu

import app.ralbeZa.AddBookingProductToCart
import app.ralbeZa.PostQuickAddToCart
import app.network.FragmentAction
import com.elmerio.models.ProductDetails

/** The product the menu search hands back to the restaurant host. */
typealias ActionDate = ProductDetails

/** Turns a product picked in the menu search into the host's cart action. */
object NavigationUtils {

    /**
     * A booking product is added to the cart as a booking, any other product is quick-added;
     * [handle] runs the action on the host. [isFromTabs] and [dispatch] keep the form the host
     * calls this with.
     */
    @Suppress("UNUSED_PARAMETER")
    fun performAction(
        product: ActionDate,
        isFromTabs: Boolean,
        dispatch: (FragmentAction, Boolean) -> Unit,
        handle: (FragmentAction) -> Unit,
    ) {
        // The type must equal "booking" exactly, case included; any other type, including null, is
        // quick-added with isQuickBuy false.
        if (product.type == "booking") handle(AddBookingProductToCart(product.id))
        else handle(PostQuickAddToCart(product.id, isQuickBuy = false))
    }
}
