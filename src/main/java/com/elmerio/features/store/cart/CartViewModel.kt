/*
 * Cart screen logic. Each public function starts one repository request through launch or
 * launchFlow, then turns the reply into a delegate result or an action for the screen. Successful
 * changes (item update, coupon removal, exchange cancel, item removal, offer add) chain into
 * getCartItems, so the screen then receives a fresh GetCartItemsSuccess. Only getCartItems and
 * updateCartItem pass an onLoading callback forwarding ButtonAction, so only those two drive a
 * loading indicator. Most success handlers replace null data with an empty CartModel or list. The
 * loyalty, product-details and special-price handlers send nothing when data is null.
 */
package com.elmerio.features.store.cart

import actions.RequestSpecialPriceFailure
import app.hostmenu.actions.NavigateToCheckout
import app.network.ButtonAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.CartModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.storage.CartPrefs
import data.storage.UserSession
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import store.cart.results.GetCartItemsCountSuccess
import store.cart.results.GetCartItemsFailure
import store.cart.results.GetCartItemsSuccess
import store.cart.results.GetSpecialOfferSuccess
import store.cart.results.OnGetLoyaltyProgramSuccess
import store.cart.results.PostAddCouponSuccess
import store.cart.results.RequestSpecialPriceSuccess
import javax.inject.Inject
import app.ralbeZa.OpenNotifyMeSheet
import com.elmerio.models.Product
import com.elmerio.models.SpecialOffer
import product.ProductDetailsSuccess
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import results.FinishedAction
import actions.ShowSpecialPriceSuccess
import android.net.Uri
import app.di.AppUtils
import app.network.AlertError
import com.elmerio.domain.responseHandler.ApplicationError

/**
 * View model of the cart screen; SwitchingProvider builds it with its repositories and stores.
 */
@HiltViewModel
class CartViewModel @Inject constructor(
    val cartRepository: CartRepository,
    val productsRepository: ProductsRepository,
    val storeRepository: DeepLinkRepository,
    val userShared: UserSession,
    val cartIdShared: CartPrefs,
) : BaseViewModel() {

    /** Loads the stored cart; the swipe indicator follows the request. */
    fun getCartItems() = launch(
        cartRepository.getCart(),
        onLoading = { dispatchDelegate(ButtonAction(it)) },
        onSuccess = { dispatchDelegate(GetCartItemsSuccess(it.data ?: CartModel())) }
    )

    /**
     * Sends the number of products in the stored cart; asked for after a special price request,
     * so the success sheet of that request follows it.
     */
    fun getCartItemsCount() = launchFlow(
        cartRepository.getCart(),
        onSuccess = {
            dispatchDelegate(GetCartItemsCountSuccess(it.data?.products?.size ?: 0))
            dispatchDelegate(ShowSpecialPriceSuccess)
        }
    )

    /** Sends the [notes], [quantity] and [options] of the cart item [itemId], then reloads the cart. */
    fun updateItem(itemId: Long, notes: String, quantity: Int, options: List<Any?>) = launchFlow(
        cartRepository.updateItem(quantity, itemId, notes, ArrayList<Any>(options.filterNotNull())),
        onSuccess = { getCartItems() }
    )

    /**
     * Checks the cart's status and opens checkout when that is its next step; a cart the store
     * refuses shows the store's message (why it can't be checked out) as an error.
     */
    fun checkout() = launchFlow(
        cartRepository.getCartStatus(),
        onSuccess = {
            val nextStep = it.data?.nextStep
            if (nextStep?.toPage == "checkout")
                dispatchDelegate(NavigateToCheckout(withGenerateNewCart = true, url = nextStep.url.orEmpty()))
            else it.message?.let { message -> dispatchAction(AlertError(ApplicationError(message))) }
        }
    )

    /** Applies the coupon [code] and sends the updated cart. */
    fun addCoupon(code: String) = launchFlow(
        cartRepository.addCoupon(code),
        onSuccess = { dispatchDelegate(PostAddCouponSuccess(it.data ?: CartModel())) }
    )

    /** Removes the applied [coupon] and reloads the cart. */
    fun removeCoupon(coupon: CartModel.Coupon) = launchFlow(
        cartRepository.removeCoupon(),
        onSuccess = { getCartItems() }
    )

    /** Cancels the exchange of loyalty points and reloads the cart. */
    fun cancelExchange() = launchFlow(
        cartRepository.cancelExchange(),
        onSuccess = { getCartItems() }
    )

    /** Sends the loyalty program and the user's points. */
    fun getLoyaltyProgram() = launchFlow(
        cartRepository.loadLoyaltyProgram(),
        onSuccess = { result -> result.data?.let { dispatchDelegate(OnGetLoyaltyProgramSuccess(it)) } }
    )

    /** Removes the cart item [itemId] and reloads the cart. */
    fun removeItem(itemId: Long) = launchFlow(
        cartRepository.fetchItem(itemId),
        onSuccess = { getCartItems() }
    )

    /**
     * Sends the images at [imagePaths] (files, or picked content addresses, copied to files first)
     * to the stored cart for its item [itemId] (an empty list too); the send button follows the
     * request and FinishedAction closes the sheet, which then calls its onDone.
     */
    fun updateCartItem(imagePaths: ArrayList<String>, onDone: (() -> Unit)?, itemId: Long = 0) {
        // The form always carries item_id, so the default itemId 0 is sent as "0". Images are
        // appended as repeated images[] parts.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("item_id", itemId.toString())
        // A path containing "://" is treated as a content address and copied to a file by
        // AppUtils.uriToFile, using the session's context; any other string is opened directly as
        // a file path. So a picked content address is copied first, while an absolute storage path
        // is used as is.
        val files = imagePaths.map { if (it.contains("://")) AppUtils.uriToFile(userShared.context, Uri.parse(it)) else File(it) }
        // Paths that don't resolve to an existing file are skipped without notice, so a list of
        // only missing files uploads a form holding item_id alone.
        files.filter { it.exists() }.forEach { file ->
            builder.addFormDataPart("images[]", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        }
        val body = builder.build()
        // The upload goes to the stored cart id, with null and an empty string as the middle
        // arguments. FinishedAction is sent only on success, so after a failure the sheet gets no
        // signal to close.
        launch(
            cartRepository.uploadImage(cartIdShared.getCartId().toLong(), null, "", body),
            onLoading = { dispatchDelegate(ButtonAction(it)) },
            onSuccess = { dispatchDelegate(FinishedAction) }
        )
    }

    /** Adds each product of the special [offer] to the cart, then reloads the cart. */
    fun applyOfferToCart(offer: SpecialOffer) {
        // Sends one addItems request per offer product, each with quantity 1, launched
        // independently. Every success reloads the cart, so an offer with three products triggers
        // three cart reloads. A null offer model or product list adds nothing.
        offer.offerModel?.products?.forEach { product ->
            launchFlow(cartRepository.addItems(product.id, 1, null), onSuccess = { getCartItems() })
        }
    }

    /** Opens the notify-me sheet of an out-of-stock [product] that offers it. */
    fun notifyOutOfStock(product: Product) {
        // Only products whose features carry an availabilityNotify open the sheet, with 0L as the
        // second id; other products are ignored.
        product.features?.availabilityNotify?.let { dispatchDelegate(OpenNotifyMeSheet(product.id, 0L, it)) }
    }

    /** Loads the special offers of product [productId] and sends them (an empty list when none is left). */
    fun getSpecialOffers(productId: Long) = launchFlow(
        productsRepository.getProductOffers(productId),
        onSuccess = { dispatchDelegate(GetSpecialOfferSuccess(it.data ?: arrayListOf())) }
    )

    /** Loads the details of product [productId] and sends them. */
    fun getProductById(productId: Long) = launchFlow(
        productsRepository.getProduct(productId, false),
        onSuccess = { result -> result.data?.let { dispatchDelegate(ProductDetailsSuccess(it)) } }
    )

    /** Asks for a special price on the cart. */
    fun requestSpecialPrice() = launchFlow(
        cartRepository.requestPriceQuote(),
        onSuccess = { result -> result.data?.let { dispatchDelegate(RequestSpecialPriceSuccess(it)) } },
        onError = { dispatchDelegate(RequestSpecialPriceFailure) }
    )
}
