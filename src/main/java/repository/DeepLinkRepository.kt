/*
 * Wraps the store endpoints in one of two ways: BaseRepository.toFlow for one-shot answers, or a
 * Pager over PagedRequestSource for lists read page by page. Cached calls pass the StoreCache, a
 * CacheRequest key and a force-refresh flag, and the other calls pass nulls. Several methods share
 * both key and endpoint, such as the category loaders on CATEGORIES and the about loaders on
 * STORE_ABOUT, and differ only in name. Paged lists use PER_PAGE items per page and a Gson type
 * token per item type. The translation calls unwrap the words from their envelope before emitting.
 */
package repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.StoreApi
import app.network.BaseRepository
import app.network.PagedRequestSource
import cache.CacheRequest
import cache.StoreCache
import com.elmerio.models.ArticleModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.Comment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.HomePageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Notification
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.Page
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.RatingList
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.SchemaModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/**
 * The store itself over [StoreApi]: schema, store info, categories, home page, pages, blog,
 * ratings, translations and payment methods. Each call emits the API's answer read into its
 * envelope model; translations emit the words themselves.
 */
class DeepLinkRepository(
    api: StoreApi,
    storeCache: StoreCache,
) : BaseRepository() {

    /**
     * Public so paging sources such as BlogsByTagSource can call the API directly.
     */
    val storeApi = api
    val cache = storeCache

    /** The store schema (app data, settings, languages, currencies). */
    fun getStoreInfo(): Flow<ResponseModel<SchemaModel>> =
        toFlow(null, null) { storeApi.getAppSchema() }

    /** The product categories. */
    fun fetchCategories(loadMore: Boolean): Flow<ResponseListModel<StoreCategory>> =
        toFlow(cache, CacheRequest.CATEGORIES, forceRefresh = loadMore) { storeApi.getProductCategories() }

    /** The categories screen as the store designed it (its design and custom categories). */
    fun fetchCustomCategories(): Flow<ResponseModel<CustomCategoriesModel>> =
        toFlow(null, null) { storeApi.getComponentClassifications() }

    /** The product categories; [forceRefresh] reloads them. */
    fun getCategories(forceRefresh: Boolean): Flow<ResponseListModel<StoreCategory>> =
        toFlow(cache, CacheRequest.CATEGORIES, forceRefresh = forceRefresh) { storeApi.getProductCategories() }

    /** The menu of the restaurant theme: its categories. */
    fun getStore(forceRefresh: Boolean): Flow<ResponseListModel<StoreCategory>> =
        toFlow(cache, CacheRequest.CATEGORIES, forceRefresh = forceRefresh) { storeApi.getProductCategories() }

    /** Resolves the encoded id [decodeId] of a deep link (POST decode-id). */
    fun decodeId(decodeId: String): Flow<ResponseModel<JsonObject>> =
        toFlow(null, null) { storeApi.decodeId(hashMapOf("id" to decodeId)) }

    /** The store's categories, loaded when the store theme starts. */
    fun loadStore(forceRefresh: Boolean): Flow<ResponseListModel<StoreCategory>> =
        toFlow(cache, CacheRequest.CATEGORIES, forceRefresh = forceRefresh) { storeApi.getProductCategories() }

    /** The store's contact and info items. */
    fun fetchStore(forceRefresh: Boolean): Flow<ResponseListModel<StoreAbout>> =
        toFlow(cache, CacheRequest.STORE_ABOUT, forceRefresh = forceRefresh) { storeApi.getStoreAbout() }

    /** The store's contact and info items, for the settings screen. */
    fun loadStoreAbout(forceRefresh: Boolean): Flow<ResponseListModel<StoreAbout>> =
        toFlow(cache, CacheRequest.STORE_ABOUT, forceRefresh = forceRefresh) { storeApi.getStoreAbout() }

    /** The sections of the home page. */
    fun getHomePage(forceRefresh: Boolean): Flow<ResponseListModel<HomePageModel>> =
        toFlow(cache, CacheRequest.HOME_PAGE, forceRefresh = forceRefresh) { storeApi.getHomepageComponent() }

    /** An info page. */
    fun fetchPage(pageId: String): Flow<ResponseModel<Page>> =
        toFlow(null, null) { storeApi.getStorePage(pageId) }

    /** The first page of an info page's comments. */
    fun fetchPageContent(pageId: String): Flow<ResponseListModel<Comment>> =
        toFlow(null, null) { storeApi.getStorePageComments(pageId, 1, PER_PAGE) }

    /** Sends the comment [comment] on the info page [pageId] (POST store/pages/{page_id}/comments). */
    fun addPageComment(pageId: String, comment: String): Flow<ResponseModel<Comment>> =
        toFlow(null, null) { storeApi.addStorePageComment(pageId, hashMapOf("comment" to comment)) }

    /** An info page's comments, page by page, for the comments screen. */
    fun pageComments(pageId: String): Flow<PagingData<Comment>> = Pager(PagingConfig(PER_PAGE)) {
        // The pager calls this factory for each new generation, and a fresh PagedRequestSource is
        // built every time, since a PagingSource cannot be reused after invalidation. The page
        // number and page size come from the pager.
        PagedRequestSource<Comment>(commentListType, { page, perPage -> storeApi.getStorePageComments(pageId, page, perPage) })
    }.flow

    /**
     * The blog screen: its categories (the blog's answer) and all articles page by page; with
     * [categoryId] only the articles of that category, page by page (all of them for "all", which has none).
     */
    fun getBlogsScreen(categoryId: String? = null): Flow<Any> =
        if (categoryId == null)
            /**
             * Both flows run at once and their items interleave. The flow is typed Any, so a
             * collector must tell the CustomBlogsModel answer apart from the PagingData of
             * articles by its type. With a category id, only the paged articles come out, and an
             * empty id reads all articles.
             */
            merge(
                toFlow<ResponseModel<CustomBlogsModel>>(null, null) { storeApi.getBlog() },
                pagedArticles { page, perPage -> storeApi.getArticles(page, perPage) },
            )
        else
            pagedArticles { page, perPage -> if (categoryId.isEmpty()) storeApi.getArticles(page, perPage) else storeApi.getArticlesByTag(categoryId, page, perPage) }

    /** Articles page by page, each page read by [request] (page, per page). */
    private fun pagedArticles(request: suspend (Int, Int) -> JsonObject): Flow<PagingData<BlogArticle>> =
        Pager(PagingConfig(PER_PAGE)) { PagedRequestSource<BlogArticle>(articleListType, request) }.flow

    /** One article. */
    fun getBlogArticleScreen(articleId: String): Flow<ResponseModel<ArticleModel>> =
        toFlow(null, null) { storeApi.getArticle(articleId) }

    /** The orders waiting for a rating. */
    fun loadRatings(): Flow<ResponseListModel<RatingList>> =
        toFlow(null, null) { storeApi.getRatings() }

    /** The rating of one order. */
    fun fetchRating(orderId: Long): Flow<ResponseModel<OrderDetailsRating>> =
        toFlow(null, null) { storeApi.getOrderRating(orderId) }

    /** Sends the rating of an order's store (POST rating/store), as [body] holds it. */
    fun rateStore(body: HashMap<String, Any>): Flow<ResponseModel<com.elmerio.models.BaseModel>> =
        toFlow(null, null) { storeApi.submitStoreRating(body) }

    /** Sends the rating of an order's shipping (POST rating/shipping), as [body] holds it. */
    fun rateShipping(body: HashMap<String, Any>): Flow<ResponseModel<com.elmerio.models.BaseModel>> =
        toFlow(null, null) { storeApi.submitShippingRating(body) }

    /** Sends the ratings of an order's products (POST rating/products), as [body] holds it. */
    fun rateProducts(body: HashMap<String, Any>): Flow<ResponseModel<com.elmerio.models.BaseModel>> =
        toFlow(null, null) { storeApi.submitProductRating(body) }

    /** The words of the language [isoCode]. */
    fun getLanguageWords(isoCode: String, forceRefresh: Boolean): Flow<LanguageWords> =
        toFlow<ResponseModel<LanguageWords>>(cache, CacheRequest.LANGUAGE_WORDS, forceRefresh = forceRefresh) {
            // mapNotNull drops any answer whose data is null. Subscribers therefore only receive
            // words, and an answer without data emits nothing.
            storeApi.getTranslations(isoCode)
        }.mapNotNull { it.data }

    /** The schema of the unpublished store whose preview QR code carries [code]. */
    fun verifyPreviewCode(code: String): Flow<ResponseModel<SchemaModel>> =
        toFlow(null, null) { storeApi.verifyPreviewCode(code) }

    /** The words of the language [isoCode], for the app preview. */
    fun fetchLanguageWords(isoCode: String, forceRefresh: Boolean): Flow<LanguageWords> =
        getLanguageWords(isoCode, forceRefresh)

    /** The store's in-app ads, each with the pages it shows on (GET advertisements). */
    fun getAdvertisements(): Flow<ResponseListModel<com.elmerio.models.AdModel>> =
        toFlow(null, null) { storeApi.getAdvertisements() }

    /** The payment methods of the store. */
    fun getPaymentMethods(): Flow<ResponseListModel<PaymentMethodModel>> =
        toFlow(null, null) { storeApi.getPaymentMethods() }

    /** The branches (scopes) with the availability of the product [productId] in each. */
    fun getProductAvailability(productId: Long): Flow<ResponseListModel<com.elmerio.models.StoreScope>> =
        toFlow(null, null) { storeApi.checkScopeAvailability(productId) }

    /** The store's scopes (branches, cities or countries), the selected one flagged. */
    fun getScopes(): Flow<ResponseModel<com.elmerio.models.StoreScopeModel>> =
        toFlow(null, null) { storeApi.getScopes() }

    /** The shopper's notifications, newest first, page by page. */
    fun fetchNotifications(): Flow<PagingData<Notification>> = Pager(PagingConfig(PER_PAGE)) {
        // As with comments, each pager generation builds its own source. The page number and size
        // come from the pager.
        PagedRequestSource<Notification>(notificationListType, { page, perPage -> storeApi.getNotifications(page, perPage) })
    }.flow

    /** Marks the notification [id] read (POST notifications?id). */
    fun markNotificationRead(id: String): Flow<ResponseModel<JsonObject>> =
        toFlow(null, null) { storeApi.markNotification(id) }

    /** Reports the comment [commentId] to the store. */
    fun reportComment(commentId: Long): Flow<com.elmerio.models.ResponseModel<com.elmerio.models.BaseModel>> =
        toFlow(null, null) { storeApi.reportComment(commentId) }

    companion object {
        /**
         * The page size of every paged list here and of the first page of page comments. With
         * PagingConfig's defaults, the first load asks for three pages, 36 items.
         */
        const val PER_PAGE = 12
        /**
         * Type tokens keep the generic envelope type at runtime, which Gson needs to read a page
         * into a list of that item type. They are built once and shared by every pager.
         */
        private val commentListType = object : TypeToken<ResponseListModel<Comment>>() {}.type
        private val articleListType = object : TypeToken<ResponseListModel<BlogArticle>>() {}.type
        private val notificationListType = object : TypeToken<ResponseListModel<Notification>>() {}.type
    }
}

/** The store repository under the name the menu screens use. */
typealias StoreRepository = DeepLinkRepository
