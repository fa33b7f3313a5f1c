/*
 * Declares Retrofit suspend calls for store-wide content and settings that are not tied to one
 * cart or order, each returning the body as a Gson JsonObject. Page, article and preview ids are
 * Strings placed in the path, while order and product ids are Longs. The translations call places
 * lang before a fixed .json suffix, so a value such as en requests translations/en.json.
 */
package app.api

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Whole-store / app-level: store info & pages, home, articles, notifications, scopes, ratings,
 * payment methods, onesignal, advertisements, feedback, translations, preview.
 */
interface StoreApi {
    // store & site
    @GET("store/about") suspend fun getStoreAbout(): JsonObject
    /**
     * The page id is a String placed into the path. The comments route under the same page adds
     * page and per_page paging, and it posts new comments as a string-to-string map.
     */
    @GET("store/pages/{page_id}") suspend fun getStorePage(@Path("page_id") pageId: String): JsonObject
    @GET("store/pages/{page_id}/comments") suspend fun getStorePageComments(@Path("page_id") pageId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @POST("store/pages/{page_id}/comments") suspend fun addStorePageComment(@Path("page_id") pageId: String, @Body body: HashMap<String, String>): JsonObject
    @GET("payment/methods") suspend fun getPaymentMethods(): JsonObject
    @GET("products/categories") suspend fun getProductCategories(): JsonObject
    @GET("component/homepage") suspend fun getHomepageComponent(): JsonObject
    @GET("component/classifications") suspend fun getComponentClassifications(): JsonObject
    // blog articles
    @GET("articles") suspend fun getArticles(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    /**
     * getArticle and getArticlesByTag expand to the same articles/{id} path shape. Only the page
     * and per_page query parameters that the latter sends set them apart.
     */
    @GET("articles/{articleId}") suspend fun getArticle(@Path("articleId") articleId: String): JsonObject
    @GET("articles/{tagOrCategoryId}") suspend fun getArticlesByTag(@Path("tagOrCategoryId") tagOrCategoryId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @GET("blog") suspend fun getBlog(): JsonObject
    // notifications
    @GET("notifications") suspend fun getNotifications(@Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    /**
     * The notification id is sent as a query parameter on a POST with no body.
     */
    @POST("notifications") suspend fun markNotification(@Query("id") id: String): JsonObject
    /**
     * The converter that the Retrofit instance is built with serializes the map body.
     */
    @POST("onesignal") suspend fun registerOnesignal(@Body body: HashMap<String, Any>): JsonObject
    // advertisements & bank offers
    @GET("advertisements") suspend fun getAdvertisements(): JsonObject
    @GET("bank-offers") suspend fun getBankOffers(): JsonObject
    // scopes
    @GET("scopes") suspend fun getScopes(): JsonObject
    @POST("scopes") suspend fun createScope(@Body body: HashMap<String, Any>): JsonObject
    /**
     * Takes the product id as a query parameter rather than in the path.
     */
    @GET("scopes/availability") suspend fun checkScopeAvailability(@Query("product_id") productId: Long): JsonObject
    // ratings & reviews
    @GET("rating") suspend fun getRatings(): JsonObject
    @GET("rating/{order_id}") suspend fun getOrderRating(@Path("order_id") orderId: Long): JsonObject
    /**
     * Store, product and shipping ratings post to three sibling routes under rating, each with a
     * map body that the caller builds.
     */
    @POST("rating/store") suspend fun submitStoreRating(@Body body: HashMap<String, Any>): JsonObject
    @POST("rating/products") suspend fun submitProductRating(@Body body: HashMap<String, Any>): JsonObject
    @POST("rating/shipping") suspend fun submitShippingRating(@Body body: HashMap<String, Any>): JsonObject
    // feedback
    @POST("feedback/{comment_id}/report") suspend fun reportComment(@Path("comment_id") commentId: Long): JsonObject
    // i18n & preview
    @GET("translations/{lang}.json") suspend fun getTranslations(@Path("lang") lang: String): JsonObject
    /**
     * Retrofit URL-encodes the code into the last path segment.
     */
    @GET("mobile-app/preview/verify/{code}") suspend fun verifyPreviewCode(@Path("code") code: String): JsonObject
    @GET("mobile-app/schema") suspend fun getAppSchema(): JsonObject
    // util
    @POST("decode-id") suspend fun decodeId(@Body body: HashMap<String, String>): JsonObject
}
