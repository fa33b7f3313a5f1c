/*
 * Routes a tapped product link either into the app or out to an external opener. The product id is
 * parsed from the url's path, and the store tab is looked up among the nav host's child fragments.
 * Only when both exist does the tab receive a NavigateFromDeepLinking action.
 */
package com.elmerio.features.store.productsCategory

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.AppUtils
import app.ralbeZa.NavigateFromDeepLinking
import com.badrsystems.lahmetak.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.DeepLinking
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Opens the page behind a clicked product of the products category screen. */
object LinkHandler {

    /**
     * Opens [url], the product's address: a product of the store API (".../products/{id}/...")
     * opens its details in the store host's tab on screen, any other address opens outside;
     * [title] and [fragmentManager] are the caller's context.
     */
    fun onHandleClick(context: Context, url: String, title: String, fragmentManager: FragmentManager) {
        val segments = Uri.parse(url).pathSegments
        // Takes the segment after the first "products": for the path /api/products/42/info the
        // segments are api, products, 42, info, so the id is 42; a missing or non-numeric next
        // segment gives null.
        val productId = segments.indexOf("products").takeIf { it >= 0 }?.let { segments.getOrNull(it + 1)?.toLongOrNull() }
        // findActivity unwraps context wrappers down to the activity; any null step, or no
        // RalbeZaFragment among the nav host's children, leaves store null.
        val store = (FragmentComponentManager.findActivity(context) as? FragmentActivity)
            ?.supportFragmentManager?.findFragmentById(R.id.nav_host_activity)
            ?.childFragmentManager?.fragments?.filterIsInstance<RalbeZaFragment>()?.firstOrNull()
        // When the id or the store is missing, AppUtils.openLink opens the url instead; an empty
        // url then does nothing.
        if (productId != null && store != null) {
            store.onAction(NavigateFromDeepLinking(DeepLinking(type = DeepLinking.DeepLinkType.ProductDetails, id = productId)))
        } else if (url.isNotEmpty()) AppUtils.openLink(context, url)
    }
}
