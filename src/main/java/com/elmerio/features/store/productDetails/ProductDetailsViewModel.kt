package com.elmerio.features.store.productDetails

import data.storage.CartPrefs
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject
import app.product.details.ProductActionCallback
import app.product.details.ProductDetailsCallback
import android.content.Context
import android.net.Uri
import app.di.AppStyles
import app.network.AlertError
import app.network.AlertSuccess
import app.ralbeZa.NavigateToCheckout
import app.ralbeZa.PostQuickAddToCart
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.Brand
import com.elmerio.models.Comment
import com.elmerio.models.Product
import com.elmerio.models.SelectedOption
import com.google.gson.JsonObject
import detailActions.AvailabilityFetched
import detailActions.BrandOpened
import detailActions.CommentsFetched
import detailActions.FileUploaded
import detailActions.GiftingDataFetched
import detailActions.ImageUploaded
import detailActions.OffersFetched
import app.product.details.GetMaybeYouLikeProducts
import detailActions.SizeGuidesFetched
import java.io.File

@HiltViewModel
class ProductDetailsViewModel @Inject constructor(
    private val cartRepository: CartRepository,
    private val productsRepository: ProductsRepository,
    private val storeRepository: DeepLinkRepository,
    val cartShared: CartPrefs,
) : BaseViewModel() {

    /**
     * Loads one product's details by id, and the result is passed to ProductDetailsCallback, which
     * is bound to this view model.
     */
    fun loadProductDetails(productId: Long) {
        launchFlow(productsRepository.getProduct(productId, false), ProductDetailsCallback(this))
    }

    /**
     * Registers the given contact details for a notification about a single product.
     */
    fun requestProductNotification(
        productId: Long,
        code: String,
        mobile: String,
        email: String,
        name: String,
    ) {
        // The outcome is reported through ProductActionCallback bound to this view model.
        launchFlow(
            productsRepository.requestProductNotification(productId, code, mobile, email, name),
            ProductActionCallback(this, 7),
        )
    }


    /** The product shown and what is known about it. */
    val productDetailsModel = ProductDetailsModel()

    /**
     * Loads the details of [productId] (GET products/{id}/details); [isProductFetched] asks for a
     * fresh copy of a product loaded before. The result goes to the screen as ProductDetailsFetched.
     */
    fun getProductDetails(productId: Long, isProductFetched: Boolean) {
        productDetailsModel.productId = productId
        launchFlow(productsRepository.getProduct(productId, isProductFetched), onSuccess = { response ->
            productDetailsModel.isProductFetched = true
            productDetailsModel.isSaved = response.data?.favorite?.status == true
            ProductDetailsCallback(this).invoke(response)
        })
    }

    /** Loads the first page of the product's comments (GET products/{id}/comments) as CommentsFetched. */
    fun getProductReviews(productId: Long) {
        launchFlow(productsRepository.getProductComments(productId), onSuccess = {
            dispatchDelegate(CommentsFetched(it.data ?: arrayListOf()))
        })
    }

    /** Sends the comment [comment] on [productId] (POST products/{id}/comments), then loads the comments again. */
    fun sendComment(productId: Long, comment: String) {
        launchFlow(productsRepository.addProductComment(productId, comment), onSuccess = { getProductReviews(productId) })
    }

    /** Loads the special offers of the product (GET products/{id}/specialoffer) as OffersFetched. */
    fun getProductOffers(productId: Long) {
        launchFlow(productsRepository.getProductOffers(productId), onSuccess = {
            dispatchDelegate(OffersFetched(it.data ?: arrayListOf()))
        })
    }

    /** Loads the "maybe you like" products of the shown product as GetMaybeYouLikeProducts. */
    fun getRelatedProducts() {
        launchFlow(productsRepository.getMaybeYouLike(productDetailsModel.productId), onSuccess = {
            dispatchDelegate(GetMaybeYouLikeProducts(it.data ?: arrayListOf()))
        })
    }

    /** Loads the size guides of [productId] (GET products/{id}/size-guides) as SizeGuidesFetched. */
    fun sizeGuidesList(productId: Long) {
        launchFlow(productsRepository.getSizeGuides(productId), onSuccess = {
            dispatchDelegate(SizeGuidesFetched(it.data ?: arrayListOf()))
        })
    }

    /** Loads the gift texts and images of [productId] (GET products/{id}/buy-as-gift) as GiftingDataFetched. */
    fun getGiftingSystemData(productId: Long) {
        launchFlow(productsRepository.getGiftingSystemData(productId), onSuccess = {
            dispatchDelegate(GiftingDataFetched(it.data?.giftTexts ?: arrayListOf(), it.data?.giftImages ?: arrayListOf()))
        })
    }

    /** Loads the availability of [productId] in each branch (GET scopes/availability) as AvailabilityFetched. */
    fun getProductBranchesAvailability(productId: Long) {
        launchFlow(storeRepository.getProductAvailability(productId), onSuccess = {
            dispatchDelegate(AvailabilityFetched(it.data))
        })
    }

    /**
     * Adds [quantity] of [productId] with [options] to the cart (POST cart/{cart}/item/{id}/add);
     * with [isBuyNow] the host then goes to checkout, otherwise the store's message is shown.
     */
    fun addToCart(productId: Long, quantity: Int, options: ArrayList<SelectedOption>, isBuyNow: Boolean) {
        launchFlow(cartRepository.addItems(productId, quantity, ArrayList<Any>(options)), onSuccess = { response ->
            cartShared.updateCartCount(null, true)
            if (isBuyNow) emptyStateMutable.value = NavigateToCheckout(false)
            else dispatchAction(AlertSuccess(response.message))
        })
    }

    /**
     * A value of option [optionId] was chosen: the product is loaded again so its price follows the
     * choice (the store API has no separate option price route).
     */
    fun getOptionPrice(productId: Long, optionId: Long, shouldRunOffersAnimation: Boolean) {
        launchFlow(productsRepository.getProduct(productId, true), ProductDetailsCallback(this))
        if (shouldRunOffersAnimation) getProductOffers(productId)
    }

    /** Asks to be told when [productId] is back in stock, for the signed-in customer. */
    fun subscribeToAvailabilityNotify(productId: Long) = requestProductNotification(productId, "", "", "", "")

    /** Uploads the image [uri] for the option control [controlId] (POST cart/{cart}/option-image) as ImageUploaded. */
    fun uploadImage(uri: Uri, controlId: Long) {
        productDetailsModel.controlId = controlId
        launchFlow(cartRepository.uploadFile(controlId, copyToCache(AppStyles.appContext, uri), mimeTypeOf(AppStyles.appContext, uri)), onSuccess = {
            dispatchDelegate(ImageUploaded(uploadedUrl(it)))
        })
    }

    /** Uploads the file [uri] for the option control chosen last (POST cart/{cart}/option-image) as FileUploaded. */
    fun uploadFile(uri: Uri) {
        launchFlow(cartRepository.uploadFile(productDetailsModel.controlId, copyToCache(AppStyles.appContext, uri), mimeTypeOf(AppStyles.appContext, uri)), onSuccess = {
            dispatchDelegate(FileUploaded(uploadedUrl(it)))
        })
    }

    /** Remembers the option control [controlId] that the next picked file goes to. */
    fun openGallery(controlId: Long) {
        productDetailsModel.controlId = controlId
    }

    /** Uploads the image [uri] as it is for the option control chosen last (no cropping is available). */
    fun cropImage(uri: Uri) = uploadImage(uri, productDetailsModel.controlId)

    /** Saves the shown product to the favourites, or removes it (POST/DELETE products/favorites/{id}). */
    fun toggleSavedItem(productId: Long) {
        val flow = if (productDetailsModel.isSaved) productsRepository.removeFromFavorites(productId)
        else productsRepository.addToFavorites(productId)
        launchFlow(flow, onSuccess = {
            productDetailsModel.isSaved = !productDetailsModel.isSaved
            dispatchAction(AlertSuccess(it.message))
        })
    }

    /** A related product was tapped: added to the cart by the host, or shown on this screen. */
    fun openRelatedProduct(relatedProductId: Long, addToCart: Boolean) {
        if (addToCart) emptyStateMutable.value = PostQuickAddToCart(relatedProductId, false)
        else showProduct(relatedProductId)
    }

    /** A product of another merchant was tapped: it is shown on this screen. */
    fun openMerchantProduct(merchantId: Long, merchantProductId: Long) = showProduct(merchantProductId)

    /** A brand was tapped: the screen opens the brand's page (BrandOpened); no request is needed here. */
    fun openBrand(brand: Brand) = dispatchDelegate(BrandOpened(brand))

    /** A product of the package was chosen: it is shown on this screen. */
    fun selectPackage(selectedPackage: Product) = showProduct(selectedPackage.id)

    /** Products chosen for comparison; the store API has no comparison route, so nothing is sent. */
    fun setProductComparisonStatus(productIds: ArrayList<Long>) {
    }

    /** Shows [message] as an alert. */
    fun showMessage(message: String) = dispatchAction(AlertError(ApplicationError(message)))

    /** Likes or unlikes a comment; the store API has no like route, so the comments are loaded again. */
    fun likeFeedback(feedbackId: Long, isLiked: Boolean) = getProductReviews(productDetailsModel.productId)

    /** Reports the product; the store API has no product report route, so nothing is sent. */
    fun reportProduct(productId: Long) {
    }

    /** Reports the comment [feedback] (POST feedback/{id}/report), then loads the comments of [itemId] again. */
    fun reportFeedback(feedback: Comment, shouldReportStore: Boolean, itemId: Long) {
        launchFlow(storeRepository.reportComment(feedback.id ?: 0), onSuccess = {
            dispatchAction(AlertSuccess(it.data?.message ?: it.message))
            getProductReviews(itemId)
        })
    }

    /** Deletes a comment; the store API has no delete route, so the comments are loaded again. */
    fun deleteFeedback(feedbackId: Long) = getProductReviews(productDetailsModel.productId)

    /** Sends the quick order form for [productId] (POST checkout/quick-checkout) and shows the store's message. */
    fun quickOrder(productId: Long, countryCode: String?, mobile: String?, email: String?, notes: String) {
        launchFlow(productsRepository.quickOrder(productId, countryCode, mobile, email, notes), onSuccess = {
            dispatchAction(AlertSuccess(it.data?.message ?: it.message))
        })
    }

    private fun showProduct(productId: Long) {
        getProductDetails(productId, false)
        getProductReviews(productId)
        getProductOffers(productId)
    }

}

/** Copies the picked [uri] into the app's cache, as the upload needs a file. */
internal fun copyToCache(context: Context?, uri: Uri): File? {
    if (context == null) return null
    val file = File(context.cacheDir, uri.lastPathSegment?.substringAfterLast('/') ?: "upload")
    context.contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return null
    return file
}

internal fun mimeTypeOf(context: Context?, uri: Uri): String? = context?.contentResolver?.getType(uri)

/** The address of the uploaded file in the store's answer (data.url). */
internal fun uploadedUrl(answer: Any): String =
    (answer as? JsonObject)?.getAsJsonObject("data")?.get("url")?.asString ?: ""
