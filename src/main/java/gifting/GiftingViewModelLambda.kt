/*
 * Turns gifting API results into view-model events: type 0 expects a JSON object whose redirect
 * becomes an order-success event, other types a response whose data url becomes an image-selected
 * event.
 */
package gifting

import com.google.gson.JsonObject

import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemViewModel
import com.elmerio.models.ResponseModel

class GiftingViewModelLambda(
    private val viewModel: GiftingSystemViewModel,
    private val type: Int
) : Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        when (type) {
            0 -> {
                viewModel.dispatchDelegate(
                    OnGiftingOrderSuccess((t as JsonObject).get("redirect").asString)
                )
            }
            else -> {
                (t as ResponseModel<*>).let { res ->
                    val data = res.data as JsonObject?
                    if (data != null && data.has("url")) {
                        // Nothing is dispatched unless data is present and has a url key.
                        viewModel.dispatchDelegate(
                            OnGiftingImageSelected((res.data as JsonObject).get("url")?.asString)
                        )
                    }
                }

            }
        }
    }
}
