/*
 * Wraps ProductApi calls for product lists, details, comments, favourites, gifts, booking, quick
 * checkout and stock alerts. Almost every method hands one API call to the inherited toFlow with
 * null cache arguments. Only getProduct passes the injected StoreCache, the PRODUCT_DETAILS
 * request and the caller's forceRefresh flag. The store-theme list methods just delegate to
 * getProductsByCategory and searchProducts, so they send the same requests. getOffersByCategory
 * and getAllProducts hit the same offers endpoint and differ only in whether a sort key is sent.
 * Comments come two ways: a Paging flow over every page, or the first page once.
 */
package repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.ProductApi
import app.network.BaseRepository
import app.network.PagedRequestSource
import cache.CacheRequest
import cache.StoreCache
import com.elmerio.models.Brand
import com.elmerio.models.BaseModel
import com.elmerio.models.Comment
import com.elmerio.models.ImageModel
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import okhttp3.MultipartBody

/**
 * Products over [ProductApi]: lists (category, offers, latest, most sold, search, brand),
 * details, comments, favourites, gift images and booking. Each call emits the API's answer read
 * into its envelope model; product lists are read into [ProductsCategory].
 */
class ProductsRepository(
    api: ProductApi,
    storeCache: StoreCache,
) : BaseRepository() {

    /**
     * Every request goes through this one instance, including the page requests that the comment
     * paging source makes long after fetchProductComments returns.
     */
    val productApi = api
    /**
     * Only getProduct passes this cache to toFlow; every other call passes null for the cache and
     * the request key.
     */
    val cache = storeCache

    /** Products matching [query]. */
    fun searchProducts(
        query: String,
        sortBy: String? = null,
        page: Int = 1,
        perPage: Int = PER_PAGE,
    ): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.searchProducts(query, sortBy, page, perPage) }

    /** The details of a product. */
    fun getProduct(id: Long, forceRefresh: Boolean): Flow<ResponseModel<ProductDetails>> =
        toFlow(cache, CacheRequest.PRODUCT_DETAILS, forceRefresh = forceRefresh) { productApi.getDetails(id) }

    /** A page of the products on offer. */
    fun getOffersByCategory(page: Int): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getOffers(null, page, PER_PAGE) }

    /** A page of a category's products. */
    fun getProductsByCategory(page: Int, categoryId: String, sortBy: String?): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getProductsByCategory(categoryId, sortBy, page, PER_PAGE) }

    /** A page of a category's products, for the store theme. */
    fun getStoreProductsByCategories(page: Int, categoryId: String, sortKey: String?): Flow<ProductsCategory> =
        getProductsByCategory(page, categoryId, sortKey)

    /** A page of the products matching [keyword], for the store theme. */
    fun getStoreProductsBySearch(keyword: String, sortKey: String?, page: Int): Flow<ProductsCategory> =
        searchProducts(keyword, sortKey, page)

    /** A page of the latest products. */
    fun getLatestProducts(sortKey: String?, page: Int): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getLatestProducts(sortKey, page, PER_PAGE) }

    /** A page of the most sold products. */
    fun getMostSold(sortKey: String?, page: Int): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getMostSales(sortKey, page, PER_PAGE) }

    /** A page of the list shown when no category, tag or search is chosen: the products on offer. */
    fun getAllProducts(sortKey: String?, page: Int): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getOffers(sortKey, page, PER_PAGE) }

    /** A page of a brand's products. */
    fun fetchBrandProducts(brandId: String, page: Int): Flow<ProductsCategory> =
        toFlow(null, null) { productApi.getBrandProducts(brandId, page, PER_PAGE) }

    /** A page of the store's brands whose name matches [keyword] (all when empty). */
    fun searchBrands(keyword: String, page: Int): Flow<ResponseListModel<Brand>> =
        toFlow(null, null) { productApi.searchBrands(keyword, page, PER_PAGE) }

    /** The signed-in user's favourite products. */
    fun getWishList(showLoading: Boolean): Flow<ResponseListModel<Product.Favorite>> =
        toFlow(null, null) { productApi.getFavorites() }

    /** A product's comments, page by page. */
    fun fetchProductComments(id: Long): Flow<PagingData<Comment>> = Pager(PagingConfig(PER_PAGE)) {
        // Unlike the order pagers, this lambda forwards the page size that the paging source
        // supplies. The product id is captured once and reused for every page.
        PagedRequestSource<Comment>(commentListType, { page, perPage -> productApi.getComments(id, page, perPage) })
    }.flow

    /**
     * Asks to be told when the product [productId] is back in stock, by SMS to [mobile] (country
     * [code]) or by e-mail to [email]; the answer's data carries the store's message.
     */
    fun requestProductNotification(
        productId: Long,
        code: String,
        mobile: String,
        email: String,
        name: String,
    ): Flow<ResponseModel<BaseModel>> =
        toFlow(null, null) {
            // The body is a plain map of fields. All four contact fields are sent whatever their
            // content, so this method never chooses between SMS and e-mail.
            productApi.notifyAvailability(
                productId,
                hashMapOf<String, Any>("country_code" to code, "phone" to mobile, "email" to email, "name" to name),
            )
        }

    /** [requestProductNotification] for the option [optionId] of the product [productId]. */
    fun requestOptionNotification(
        productId: Long,
        optionId: Long,
        code: String,
        mobile: String,
        email: String,
    ): Flow<ResponseModel<BaseModel>> =
        toFlow(null, null) {
            // Same endpoint as requestProductNotification. The extra option_id field names the
            // option, and no name field is sent.
            productApi.notifyAvailability(
                productId,
                hashMapOf<String, Any>("option_id" to optionId, "country_code" to code, "phone" to mobile, "email" to email),
            )
        }

    /** Uploads the image of a gift card, built in [builder]. */
    fun uploadImage(builder: MultipartBody.Builder): Flow<ResponseModel<ImageModel>> =
        toFlow(null, null) { productApi.uploadBuyAsGiftImage(builder.build().parts) }

    /** Orders the product [productId] as a gift, with the gift and sender details in [body]. */
    fun buyAsGift(productId: Long, body: JsonObject): Flow<JsonObject> =
        toFlow(null, null) { productApi.buyAsGift(productId, body) }

    /**
     * The booking product [productId] in a new cart (GET cart/booking/product/{id}), its data read
     * as it came: it holds the checkout address under "redirect".
     */
    fun addBookingProductToCart(productId: Long): Flow<ResponseModel<JsonObject>> =
        toFlow(null, null) { productApi.getBookingProduct(productId) }

    /** The first page of a product's comments. */
    fun getProductComments(id: Long): Flow<ResponseListModel<Comment>> =
        toFlow(null, null) { productApi.getComments(id, 1, PER_PAGE) }

    /** Sends the comment [comment] on the product [id] (POST products/{id}/comments). */
    fun addProductComment(id: Long, comment: String): Flow<ResponseModel<Comment>> =
        toFlow(null, null) { productApi.addComment(id, hashMapOf("comment" to comment)) }

    /** The special offers that include the product [id]. */
    fun getProductOffers(id: Long): Flow<ResponseListModel<com.elmerio.models.SpecialOffer>> =
        toFlow(null, null) { productApi.getSpecialOffer(id) }

    /** The products suggested with the product [id] ("maybe you like"). */
    fun getMaybeYouLike(id: Long): Flow<ResponseListModel<Product>> =
        toFlow(null, null) { productApi.getMaybeYouLike(id) }

    /** The size guides of the product [id]. */
    fun getSizeGuides(id: Long): Flow<ResponseListModel<ProductDetails.SizeGuides>> =
        toFlow(null, null) { productApi.getSizeGuides(id) }

    /** The gift texts and images offered for buying the product [id] as a gift. */
    fun getGiftingSystemData(id: Long): Flow<ResponseModel<com.elmerio.models.GiftingSystemData>> =
        toFlow(null, null) { productApi.getBuyAsGift(id) }

    /** Adds the product [id] to the favourites. */
    fun addToFavorites(id: Long): Flow<ResponseModel<BaseModel>> =
        toFlow(null, null) { productApi.addFavorite(id) }

    /** Orders the product [productId] through the quick checkout contact form (POST checkout/quick-checkout). */
    fun quickOrder(productId: Long, countryCode: String?, mobile: String?, email: String?, notes: String): Flow<ResponseModel<BaseModel>> =
        toFlow(null, null) {
            // Null contact fields become empty strings through orEmpty, so the map never holds
            // null. For example, countryCode null and mobile "5" send country_code "" and phone
            // "5". notes is sent as given.
            productApi.quickCheckout(
                hashMapOf<String, Any>(
                    "product_id" to productId,
                    "country_code" to countryCode.orEmpty(),
                    "phone" to mobile.orEmpty(),
                    "email" to email.orEmpty(),
                    "notes" to notes,
                ),
            )
        }

    /** Removes the product [id] from the favourites. */
    fun removeFromFavorites(id: Long): Flow<ResponseModel<BaseModel>> =
        toFlow(null, null) { productApi.removeFavorite(id) }

    companion object {
        /**
         * The page size for the list requests and the comment pager's config, and the default
         * perPage of searchProducts.
         */
        const val PER_PAGE = 12
        /**
         * The TypeToken subclass keeps Comment visible to Gson at runtime; it is handed to the
         * comment paging source to read each page.
         */
        private val commentListType = object : TypeToken<ResponseListModel<Comment>>() {}.type
    }
}
