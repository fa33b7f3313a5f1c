package app.cart

import app.api.CartApi
import app.flow.PagedFlow
import app.network.RequestFlows
import data.storage.CartPrefs
import java.io.File
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

class CartRepository(
    val cartService: CartApi,
    val cartIdShared: CartPrefs,
) : RequestFlows() {

    // Generate cart
    fun getCartId(): PagedFlow = PagedFlow(cachedFetchFlow { cartService.generateCart() }, 10)

    // Fetch cart by id
    fun fetchCart(cartId: Number): Flow<Any> = cachedFetchFlow{  cartService.fetchCart(cartId) }

    // Submit cart
    fun submitCart(cartInfo: Any?, isVisitor: Boolean): Flow<Any> = cachedFetchFlow{  cartService.submitCart(cartInfo, isVisitor) }

    fun loadItems(): ResultFlow = ResultFlow(
        cachedFetchFlow {
            // The cart id is read when the flow is collected, not when loadItems is called. A
            // missing id is sent as 0.
            val id = cartIdShared.id ?: 0
            cartService.fetchCart(id)  },
        this,
        1
    )

    fun fetchItem(id: Long): ResultFlow = ResultFlow(
        cachedFetchFlow {
            // A missing cart id falls back to 0. It is read when the flow is collected.
            cartService.fetchItem(cartIdShared.id ?:0, id) },
        this,
        3
    )

    fun uploadImage(id: Long, filename: File?, imageName: String, builder: MultipartBody?): Flow<Any> {
        return cachedFetchFlow{
            cartService.addImage(id, builder)
        }
    }

    fun updateItem(itemId: Int, itemInstanceId: Long, note: String, options: ArrayList<Any>?): Flow<Any> {
        return cachedFetchFlow{
            cartService.updateItem(itemId, itemInstanceId, buildItemParams(itemId, note, options))
        }
    }

    fun uploadFile(itemId: Long, file: File?, mimeType: String?): Flow<Any> {
        return cachedFetchFlow{
            // The cart id is read at collection time. A missing id is sent as 0.
            cartService.addFile(cartIdShared.id ?: 0, itemId, file, mimeType)
        }
    }

    fun addItems(itemId: Long, quantity: Int, options: ArrayList<Any>?): ResultFlow {
        return ResultFlow(
            cachedFetchFlow {
                cartService.addItem(itemId, buildItemParams(quantity, "", options))
            },
            this,
            2
        )
    }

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
    }
}
