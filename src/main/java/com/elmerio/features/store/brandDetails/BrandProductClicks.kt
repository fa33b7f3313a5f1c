/*
 * Extension functions on the brand screen and on the activity. The first two only choose which
 * action to send. The third walks the activity's fragment tree to reach the store host, or falls
 * back to navigation.
 */
package com.elmerio.features.store.brandDetails

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.ralbeZa.AddBookingProductToCart
import app.ralbeZa.OnAddOrDeleteFavorites
import app.ralbeZa.OpenNotifyMeSheet
import app.ralbeZa.PostQuickAddToCart
import com.badrsystems.lahmetak.R
import com.elmerio.models.Product
import navigation.NavControllerFinder

/*
 * What the product cells of the brand's grid do when tapped: like, add to cart and notify me. The
 * like and cart taps go up to the host screen as actions.
 */

/** Adds the product [productId] to the favourites ([isAdd]) or removes it, through the host. */
fun BrandDetailsFragment.favouriteClickEvent(productId: Long, isAdd: Boolean) {
    sendAction(OnAddOrDeleteFavorites(productId, isAdd), false)
}

/** Adds the product [productId] to the cart through the host; a "booking" [type] is booked. */
fun BrandDetailsFragment.addProductToCart(type: String?, productId: Long) {
    // Only the exact type "booking" books; null or any other type does a quick add.
    if (type == "booking") {
        sendAction(AddBookingProductToCart(productId), false)
    } else {
        sendAction(PostQuickAddToCart(productId, false), false)
    }
}

/**
 * Opens the notify-me sheet of product [productId] for a signed-in shopper ([isLogin]), through the
 * store host that shows it (its child screens' "action" result); anyone else is sent to the login sheet.
 */
fun FragmentActivity.productNotifyMeClick(isLogin: Boolean, productId: Long, notifyMe: Product.AvailabilityNotify) {
    if (isLogin) {
        // If the nav host or its primary navigation fragment is missing, storeHost is null and the
        // tap does nothing.
        val storeHost = supportFragmentManager.findFragmentById(R.id.nav_host_activity)?.childFragmentManager?.primaryNavigationFragment
        storeHost?.childFragmentManager?.setFragmentResult("action", bundleOf(Pair("action", OpenNotifyMeSheet(productId, notifyMe))))
    } else {
        // Logged-out taps discard productId and notifyMe and just open the global login sheet.
        NavControllerFinder.find(R.id.nav_host_activity, this).navigate(R.id.action_global_hostLoginSheetFragment, null)
    }
}
