/*
 * Turns an AppsFlyer deep link result into a DeepLinking value and posts it to the activity's
 * supportFragmentManager as a fragment result under the key "deep_linking". Only a FOUND status
 * with a non-empty product or category value posts anything; the NOT_FOUND and ERROR statuses are
 * only logged, and other statuses are ignored.
 */
package app.deeplink

import android.util.Log
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.models.DeepLinking
import androidx.core.os.bundleOf

class AppsFlyerDeepLinkListener(@JvmField val activity: MainActivity) : DeepLinkListener {

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        when (deepLinkResult.status) {
            DeepLinkResult.Status.FOUND -> {
                Log.d("AppsFlyerLog", "Deep link found")
                val deepLinkObj = deepLinkResult.deepLink

                var query = deepLinkObj.getStringValue("product")
                // The product value takes precedence and category is read only when product is
                // null, so an empty product string leaves query empty and nothing is posted.
                if (query == null) query = deepLinkObj.getStringValue("category") ?: ""

                // The type is ProductDetails only when the product value itself is non-empty; a
                // query taken from category always maps to Category.
                val isProduct = deepLinkObj.getStringValue("product")?.isNotEmpty() == true
                if (query.isNotEmpty()) {
                    // Skip the first character before reading the numeric id
                    val searchId = query.substring(1).toLongOrNull()
                    val deepLinkType = when {
                        isProduct -> DeepLinking.DeepLinkType.ProductDetails
                        else -> DeepLinking.DeepLinkType.Category
                    }
                    // For example, "p123" yields the id 123, while "shoes" gives the non-numeric
                    // "hoes" and falls back to the whole "shoes" as the slug.
                    val deepLinking: DeepLinking = if (searchId != null) {
                        DeepLinking(type = deepLinkType, id = searchId)
                    } else {
                        DeepLinking(type = deepLinkType, slug = query)
                    }

                    activity.supportFragmentManager.setFragmentResult(
                        "deep_linking",
                        bundleOf("deep_linking" to deepLinking)
                    )
                }
            }

            DeepLinkResult.Status.NOT_FOUND -> Log.d("AppsFlyerLog", "Deep link not found")
            DeepLinkResult.Status.ERROR -> Log.d("AppsFlyerLog", "There was an error getting Deep Link data: ${deepLinkResult.error}")
            else -> {

            }
        }
    }
}
