/*
 * Sends app events to Firebase Analytics, and sends cart and wishlist additions to AppsFlyer as
 * well. Each method builds a parameter bundle from its arguments and logs one named event through
 * the shared firebaseAnalytics instance. Product and price fields that are null are left out.
 * AppsFlyer events go out only while that SDK is not stopped.
 */
package app.setup.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.ParametersBuilder
import com.appsflyer.AppsFlyerLib
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.elmerio.models.Price
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails

object Analytics {
    /**
     * Obtained once, when the object is first accessed, and then shared by every method.
     */
    val firebaseAnalytics = Firebase.analytics

    fun logDisplayCategory(categoryId: String, source: String) {
        val builder = ParametersBuilder()
        builder.param("category_id", categoryId)
        builder.param("source", source)
        val params = builder.bundle as Bundle
        firebaseAnalytics.logEvent("display_category", params)
    }

    /** Logs a display_tag event: the products of tag [tagId] opened from [source]. */
    fun trackTag(tagId: String, source: String) {
        val builder = ParametersBuilder()
        builder.param("tag_id", tagId)
        builder.param("source", source)
        firebaseAnalytics.logEvent("display_tag", builder.bundle)
    }

    /**
     * Logs event with an empty Bundle, so the event carries no parameters.
     */
    fun logEvent(event: String) {
        val bundle = Bundle()
        firebaseAnalytics.logEvent(event, bundle)

    }

    fun logAddToCart(product: Product, context: Context?) {
        val builder = ParametersBuilder()
        product.sku?.let { builder.param("item_id", it) }
        product.name?.let { builder.param("item_name", it) }
        // Firebase receives the full price as a Double, so 19.99 stays 19.99.
        product.regularPrice?.amount?.let { builder.param("price", it.toDouble()) }
        product.regularPrice?.currency?.let { builder.param("currency", it) }
        val bundle = builder.bundle as Bundle
        firebaseAnalytics.logEvent("add_to_cart", bundle)

        // Once AppsFlyer is stopped, only this part is skipped, and the Firebase event above has
        // still been logged.
        if (!AppsFlyerLib.getInstance().isStopped) {
            val eventValue = HashMap<String, Any?>()
            product.regularPrice?.amount?.let {
                // af_price keeps only the whole part, truncated toward zero: 19.99 becomes 19.
                eventValue["af_price"] = it.toDouble().toInt()
            }
            // af_content_id is put in on every call, whereas price and currency are added only
            // when present.
            eventValue["af_content_id"] = product.id
            product.regularPrice?.currency?.let {
                eventValue["af_currency"] = it
            }

            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_cart", eventValue)

        }

    }
    /**
     * Matches logAddToCart, using the add_to_wishlist and af_add_to_wishlist event names, and
     * truncates af_price in the same way.
     */
    fun logAddToWishlist(product: Product, context: Context?) {

        val builder = ParametersBuilder()
        product.sku?.let { builder.param("item_id", it) }
        product.name?.let { builder.param("item_name", it) }
        product.regularPrice?.amount?.let { builder.param("price", it.toDouble()) }
        product.regularPrice?.currency?.let { builder.param("currency", it) }
        val bundle = builder.bundle as Bundle

        firebaseAnalytics.logEvent("add_to_wishlist", bundle)

        if (!AppsFlyerLib.getInstance().isStopped) {
            val eventValue = HashMap<String, Any?>()
            product.regularPrice?.amount?.let {
                eventValue["af_price"] = it.toDouble().toInt()
            }
            eventValue["af_content_id"] = product.id
            product.regularPrice?.currency?.let {
                eventValue["af_currency"] = it
            }

            AppsFlyerLib.getInstance().logEvent(context, "af_add_to_wishlist", eventValue)

        }

    }


    /**
     * Logs which home component was clicked, passed as click_type.
     */
    fun logHomeComponentClick(clickType: String) {
        val builder = ParametersBuilder()
        builder.param("click_type", clickType)
        val params = builder.bundle as Bundle

        firebaseAnalytics.logEvent("click_home_component", params)
    }

    /**
     * Takes className first. logView takes the screen name first and swaps the two before calling
     * here.
     */
    fun logScreenView(className: String, screenName: String) {
        val builder = ParametersBuilder()
        builder.param("screen_name", screenName)
        builder.param("screen_class", className)
        val params = builder.bundle as Bundle
        firebaseAnalytics.logEvent("screen_view", params)
    }

    /** Logs a screen_view event for [screenName], shown as [screenClass]. */
    fun logView(screenName: String, screenClass: String) = logScreenView(screenClass, screenName)

    /**
     * Logs a view_cart event with the cart total and the number of products; a missing amount or
     * currency is left out.
     */
    fun logViewCart(cartTotal: Price, products: List<ProductDetails>) {
        val builder = ParametersBuilder()
        cartTotal.amount?.let { builder.param("value", it) }
        cartTotal.currency?.let { builder.param("currency", it) }
        // quantity is the number of entries in products, so a list of three gives 3 whatever each
        // entry holds.
        builder.param("quantity", products.size.toLong())
        firebaseAnalytics.logEvent("view_cart", builder.bundle)
    }
}
