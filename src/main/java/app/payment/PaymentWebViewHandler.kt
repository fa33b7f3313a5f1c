/*
 * Handles two kinds of web-view callbacks, chosen by mode. With mode 0 it takes a URL and its
 * WebView: it shows checkout ads, loads the first payment URL, sends complaint, "/p/", phone and
 * social links out of the web view, and logs the purchase once a thank-you URL appears. Any other
 * mode takes a bridge event name and its JSON text, and forwards alerts, redirects, order ids,
 * coordinates and reloads to the fragment, mostly posted to the web view's queue. Fragment state
 * decides what repeats: paymentUrl, paymentCompleted and isManualRefresh.
 */
package app.payment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.webkit.WebView
import androidx.navigation.findNavController
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.badrsystems.lahmetak.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AdModel
import com.elmerio.models.CartModel
import app.network.AlertError
import app.network.AlertSuccess
import app.di.AppUtils
import app.databinding.PaymentViewBinding
import app.setup.analytics.Analytics
import app.storage.PreferenceStore as JsonStore
import com.google.firebase.analytics.ParametersBuilder as BundleBuilder
import org.json.JSONObject

class PaymentWebViewHandler(
    val paymentFragment: PaymentSheetFragment,
    val mode: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (mode) {
            0 -> {
                // In this mode p1 must be a non-null String, or the cast throws; p2 may be null,
                // and then the stopLoading calls below are skipped.
                val url = p1 as String

                val webView: WebView? = p2 as WebView?

                // Show the ads meant for the checkout page
                if ("checkout" in url) {
                    // Ads are read from the stored list under "app_ads"; with no context the ad
                    // step is skipped, and the URL branches below still run.
                    paymentFragment.context?.let {
                        val adsModel =
                            JsonStore(
                                it,
                                6,
                            ).getList(AdModel::class.java, "app_ads")
                                as ArrayList<AdModel>

                        adsModel.forEach { item ->
                            if (item.pages?.contains("all") == true || item.pages?.contains("checkout") == true) {
                                if (!item.closeIn.contains("checkout")) {
                                    item.currentPage = "checkout"
                                    (paymentFragment.binding as PaymentViewBinding?)?.appAdsView?.let {
                                        it.onAdClick = AdClickHandler(it, paymentFragment)
                                        it.setData(
                                            item,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                when {
                    "payment" in url -> {
                        // The first matching branch wins, so a URL holding "payment" never reaches
                        // the later checks; a .../payment/thankyou URL, for example, is not
                        // handled as a thank-you page.
                        when {
                            "payment" in paymentFragment.paymentUrl -> {
                                // Only the first payment URL is loaded: once paymentUrl holds
                                // "payment", later payment URLs return here. While paymentUrl is
                                // empty, the URL is loaded and then stored below.
                                return
                            }

                            else -> {
                                (paymentFragment.binding as PaymentViewBinding?)?.webView?.load(url)
                                paymentFragment.paymentUrl =
                                    url
                            }
                        }
                    }

                    "complaint.elmerio.sa" in url -> {
                        // Complaint links stop in the web view and open through AppUtils; without
                        // a context the page is only stopped.
                        webView?.stopLoading()
                        paymentFragment.context?.let {
                            AppUtils.openUrl(
                                it,
                                url,
                            )
                        }
                    }

                    "thankyou" in url -> {
                        // paymentCompleted makes this block run once: purchase events and
                        // onSuccess fire on the first thank-you URL and not on later ones.
                        if (!paymentFragment.paymentCompleted) {
                            // fire an event
                            (paymentFragment.jsInterfaceLazy.value as CartModel?)?.let { model ->
                                val currency = paymentFragment.currentCurrency.currencyCode()
                                val items = arrayListOf<Bundle>()
                                // Events are logged only for a cart total above zero. A missing
                                // total counts as 0.0 and a null cart skips this block, so nothing
                                // is logged in either case, yet the flag is still set below.
                                if ((model.cartTotal?.amount ?: 0.0) > 0) {
                                    // One bundle per product carries its name, its id as text, and
                                    // its quantity, with 1 when quantity is null; two products,
                                    // for example, give an items array of two bundles.
                                    model.products?.forEach { product ->
                                        Bundle().apply {
                                            putString(
                                                "item_name",
                                                product.name,
                                            )
                                            putString(
                                                "item_id",
                                                product.id.toString(),
                                            )
                                            putInt(
                                                "quantity",
                                                product
                                                    .quantity
                                                    ?: 1,
                                            )
                                        }.let {
                                            items.add(
                                                it,
                                            )
                                        }
                                    }

                                    // The Firebase purchase event carries the currency, the cart
                                    // total as value and the items array, which is put straight
                                    // into the builder's bundle.
                                    val builder = BundleBuilder()
                                    builder.param(
                                        "currency",
                                        currency,
                                    )
                                    builder.param(
                                        "value",
                                        model.cartTotal?.amount ?: 0.0,
                                    )
                                    (builder.bundle as Bundle).putParcelableArray("items", items.toTypedArray())
                                    Analytics.firebaseAnalytics.logEvent("purchase", builder.bundle)

                                    // AppsFlyer gets its own purchase event with revenue and
                                    // currency, which is skipped while its SDK is stopped.
                                    if (!AppsFlyerLib.getInstance().isStopped()) {
                                        AppsFlyerLib.getInstance().logEvent(
                                            paymentFragment.context,
                                            AFInAppEventType.PURCHASE,
                                            java.util.HashMap<String, Any>()
                                                .apply {
                                                    // Revenue keeps its full value for this event.
                                                    // For example, 99.75 is reported as 99.75, matching
                                                    // the analytics "value" above.
                                                    put(
                                                        AFInAppEventParameterName.REVENUE,
                                                        model.cartTotal?.amount ?: 0.0,
                                                    )
                                                    put(
                                                        AFInAppEventParameterName.CURRENCY,
                                                        currency,
                                                    )
                                                },
                                        )
                                    }
                                }
                            }

                            // Set whether or not events were logged, so a zero-total order also
                            // counts as completed.
                            paymentFragment.paymentCompleted = true
                            // onSuccess runs only when eventDataLazy's value is true and a
                            // callback is set.
                            if (paymentFragment.eventDataLazy.value) {
                                paymentFragment.onSuccess?.invoke()
                            }
                        }
                    }

                    "tel:" in url -> {
                        webView?.stopLoading()
                        // Loading stops first; without an activity nothing else happens.
                        val activity = paymentFragment.activity ?: return
                        // The number is the text after the first "tel:", so tel:123 gives 123; the
                        // split has at least two parts because this branch matched "tel:".
                        val phone =
                            url.split(
                                "tel:",
                            )[1]
                        val tm =
                            activity.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                        if (tm != null) {
                            // The dialer opens with the number filled in only when a SIM is ready,
                            // and ACTION_DIAL does not place the call itself; otherwise the link
                            // is dropped.
                            if (tm.simState == TelephonyManager.SIM_STATE_READY) {
                                activity.startActivity(
                                    Intent(
                                        Intent.ACTION_DIAL,
                                        Uri.fromParts("tel", phone, null),
                                    ),
                                )
                            }
                        }
                    }

                    "/p/" in url -> {
                        // URLs containing "/p/" leave the web view and open through AppUtils.
                        webView?.stopLoading()
                        paymentFragment.context?.let {
                            AppUtils.openUrl(
                                it,
                                url,
                            )
                        }
                    }

                    "whatsapp" in url ||
                    "twitter" in url ||
                    "facebook" in url ||
                    "sms" in url ||
                    "telegram" in url
                    -> {
                        // Links naming these services or sms open outside the web view; a URL
                        // matching no branch falls through untouched.
                        webView?.stopLoading()
                        paymentFragment.context?.let {
                            AppUtils.openUrl(
                                it,
                                url,
                            )
                        }
                    }
                }
            }

            else -> {
                // Here p1 is the event name and p2 its payload, and both must be non-null Strings;
                // unknown names do nothing.
                val event = p1 as String
                val data = p2 as String
                when (event) {
                    "redirect-to" -> {
                        (paymentFragment.binding as PaymentViewBinding?)?.webView?.let { view ->
                            view.post {
                                // Navigation is posted to the web view's queue and uses the nav
                                // controller found from that view.
                                view.findNavController().navigate(
                                    R.id.global_action_order_fragment,
                                )
                            }
                        }
                    }

                    "user-web-view-alerts" -> {
                        // The payload must hold details.message and details.alert-type as strings;
                        // with no try here, a missing member throws out of invoke.
                        val jsonObject = Gson().fromJson(data, JsonObject::class.java) as JsonObject
                        val message =
                            jsonObject
                                .getAsJsonObject("details")
                                .get("message")
                                .asString
                        // An alert-type of "success" shows a success alert; any other value shows
                        // an error carrying the message as its description.
                        paymentFragment.passMainAction(
                            when (
                                jsonObject
                                    .getAsJsonObject("details")
                                    .get("alert-type")
                                    .asString
                            ) {
                                "success" ->
                                    AlertSuccess(
                                        message,
                                    )

                                else ->
                                    AlertError(
                                        error =
                                            ApplicationError(
                                                description = message,
                                            ),
                                    )
                            },
                        )
                    }

                    "user-cart-view-alerts" -> {
                        // The raw payload text is the message, with no JSON parsing.
                        paymentFragment.passMainAction(
                            AlertSuccess(
                                data,
                            ),
                        )
                    }

                    "payment-redirect" -> {
                        val jsonObject = Gson().fromJson(data, JsonObject::class.java) as JsonObject
                        jsonObject.getAsJsonObject("details").get("url").asString?.let {
                            (paymentFragment.binding as PaymentViewBinding?)?.webView?.post {
                                // isManualRefresh is cleared before the external link opens, both
                                // inside the posted block.
                                paymentFragment.isManualRefresh = false
                                paymentFragment.openExternalLink(it)
                            }
                        }
                    }

                    "mobile::order.placed" -> {
                        val jsonObject = Gson().fromJson(data, JsonObject::class.java) as JsonObject
                        val orderId =
                            jsonObject
                                .getAsJsonObject("details")
                                .get("order_id")
                                .asLong
                        // order_id is read as a Long and confirmed on the main looper, which keeps
                        // the fragment call on the main thread.
                        Handler(Looper.getMainLooper()).post { paymentFragment.onConfirmPayment(orderId) }
                    }

                    "mobile::checkout.location-resolving" -> {
                        // Any parse failure is printed and dropped. Coordinates go on only when
                        // details is present, non-null and a JSON object, so a details value that
                        // is a string or array is ignored.
                        try {
                            JSONObject(data).let { jsonObject ->
                                if (jsonObject.has("details") && !jsonObject.isNull("details")) {
                                    when (jsonObject.get("details")) {
                                        is JSONObject -> {
                                            val details = jsonObject.getJSONObject("details")
                                            (paymentFragment.binding as PaymentViewBinding?)?.webView?.post {
                                                paymentFragment.receiveCoordinates(details)
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    "mobile::reload" -> {
                        (paymentFragment.binding as PaymentViewBinding?)?.webView?.post {
                            // The event name goes to refreshUI as its argument, posted to the web
                            // view's queue.
                            paymentFragment.refreshUI("mobile::reload")
                        }
                    }
                }
            }
        }
    }
}
