package app.cart

import app.api.CartApi
import app.flow.PagedFlow
import app.network.RequestFlows
import app.flow.ResultFlow
import com.elmerio.models.CartModel
import com.elmerio.models.CartStatus
import com.elmerio.models.GenerateCart
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import data.storage.CartPrefs
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CartRepository(
    api: CartApi,
    cartSharedPreference: CartPrefs,
) : RequestFlows() {

    val cartService = api
    val cartIdShared = cartSharedPreference

    // Generate cart
    fun getCartId(): PagedFlow = PagedFlow(cachedFetchFlow { cartService.generateCart() }, 10)

    // Fetch cart by id
    fun fetchCart(cartId: Number): Flow<Any> = cachedFetchFlow{  cartService.getCart(cartId) }

    // Submit cart
    fun submitCart(cartInfo: Any?, isVisitor: Boolean): Flow<Any> = cachedFetchFlow{  cartService.getCartStatus(cartInfo ?: cartIdShared.getCartId(), isVisitor) }

    fun loadItems(): ResultFlow = ResultFlow(
        cachedFetchFlow {
            // The cart id is read when the flow is collected, not when loadItems is called. A
            // missing id is sent as 0.
            val id = cartIdShared.getCartId()
            cartService.getCart(id)  },
        this,
        1
    )

    fun fetchItem(id: Long): ResultFlow = ResultFlow(
        cachedFetchFlow {
            // A missing cart id falls back to 0. It is read when the flow is collected.
            cartService.removeCartItem(cartIdShared.getCartId(), id) },
        this,
        3
    )

    fun uploadImage(id: Long, filename: File?, imageName: String, builder: MultipartBody?): Flow<Any> {
        return cachedFetchFlow{
            cartService.uploadCartImage(id, builder?.parts.orEmpty())
        }
    }

    fun updateItem(quantity: Int, itemInstanceId: Long, note: String, options: ArrayList<Any>?): Flow<Any> {
        return cachedFetchFlow{
            cartService.updateCartItem(cartIdShared.getCartId(), itemInstanceId, buildItemParams(quantity, note, options))
        }
    }

    fun uploadFile(itemId: Long, file: File?, mimeType: String?): Flow<Any> {
        return cachedFetchFlow{
            // The cart id is read at collection time. A missing id is sent as 0.
            cartService.uploadCartOptionImage(cartIdShared.getCartId(), fileParts(itemId, file, mimeType))
        }
    }

    fun addItems(itemId: Long, quantity: Int, options: ArrayList<Any>?): ResultFlow {
        return ResultFlow(
            cachedFetchFlow {
                cartService.addCartItem(cartIdShared.getCartId(), itemId, buildItemParams(quantity, "", options))
            },
            this,
            2
        )
    }

    /** The cart [cartId], the stored cart by default. */
    fun getCart(cartId: Number = cartIdShared.getCartId(), forceRefresh: Boolean = false): Flow<ResponseModel<CartModel>> =
        toFlow(null, null, forceRefresh = forceRefresh) { cartService.getCart(cartId) }

    /** Assigns the guest cart [cartId] to the signed-in customer (GET cart/{cart_id}/assign). */
    fun assignCart(cartId: Number): Flow<ResponseModel<GenerateCart>> =
        toFlow(null, null) { cartService.assignCart(cartId) }

    /** The cart [cartId]. */
    fun getCartById(cartId: Long, forceRefresh: Boolean): Flow<ResponseModel<CartModel>> =
        getCart(cartId, forceRefresh)

    /** Adds one piece of a product without options to the stored cart. */
    fun quickAddToCart(productId: Long): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) {
            cartService.addQuickItem(cartIdShared.getCartId(), productId, hashMapOf<String, Any>("quantity" to 1))
        }

    /** The loyalty program and the user's points. */
    fun loadLoyaltyProgram(): Flow<ResponseModel<LoyaltyProgram>> =
        toFlow(null, null) { cartService.getLoyalty() }

    /** Exchanges loyalty points for the prize [prizeId] in the stored cart. */
    fun redeemPrize(prizeId: Long): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) {
            cartService.exchangeLoyaltyPoint(
                cartIdShared.getCartId(),
                JsonObject().apply { addProperty("prize_id", prizeId) }
            )
        }

    /** The stored cart's status, validated, telling where checkout goes next. */
    fun getCartStatus(): Flow<ResponseModel<CartStatus>> =
        toFlow(null, null) { cartService.getCartStatus(cartIdShared.getCartId(), true) }

    /** Applies the coupon [code] to the stored cart. */
    fun addCoupon(code: String): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) { cartService.applyCoupon(cartIdShared.getCartId(), hashMapOf("coupon" to code)) }

    /** Removes the coupon of the stored cart. */
    fun removeCoupon(): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) { cartService.updateCoupon(cartIdShared.getCartId()) }

    /** Cancels the exchange of loyalty points in the stored cart. */
    fun cancelExchange(): Flow<ResponseModel<CartModel>> =
        toFlow(null, null) { cartService.updateLoyaltyPoint(cartIdShared.getCartId(), JsonObject()) }

    /** Asks for a special price on the stored cart. */
    fun requestPriceQuote(): Flow<ResponseModel<RequestPriceQuote>> =
        toFlow(null, null) { cartService.getPriceQuote(cartIdShared.getCartId()) }

    companion object{
        /**
         * "options" is always present, and an empty list stands in for null. "notes" is added only
         * when non-empty. For example, (2, "", null) gives {"quantity": 2, "options": []}.
         */
        private fun buildItemParams(quantity: Int, notes: String, options: ArrayList<Any>?): HashMap<String, Any> {
            val params = hashMapOf<String, Any>(
                "quantity" to quantity
            )
            if (notes.length > 0) params["notes"] = notes
            params["options"] = options ?: arrayListOf<Any>()
            return params
        }

        /** The upload of an option file: the file (when given) and the cart item it belongs to. */
        private fun fileParts(itemId: Long, file: File?, mimeType: String?): List<MultipartBody.Part> {
            val parts = arrayListOf(MultipartBody.Part.createFormData("item_id", itemId.toString()))
            if (file != null)
                parts += MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(mimeType?.toMediaTypeOrNull()))
            return parts
        }
    }
}
