/*
 * Declares Retrofit suspend calls for product listings, search, details, favorites, comments,
 * gifting, booking, quick checkout and brands. Each call returns the body as a Gson JsonObject.
 * Listing calls share a page and per_page query pattern, with an optional sort_by. Per-product
 * routes place the Long product id into the path. The booking and quick checkout routes sit under
 * cart and checkout paths, although they are declared here.
 */
package app.api

import com.google.gson.JsonObject
import java.util.HashMap
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Products, search, favorites, comments, brands, gifts, quick-checkout. */
interface ProductApi {
    /**
     * Retrofit leaves a null sortBy out of the query string, so no sort_by parameter is sent at
     * all, while page and per_page are always sent.
     */
    @GET("products/category/{category_id}") suspend fun getProductsByCategory(@Path("category_id") categoryId: String, @Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @GET("products/latest") suspend fun getLatestProducts(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @GET("products/offers") suspend fun getOffers(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @GET("products/most-sales") suspend fun getMostSales(@Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    /**
     * Retrofit URL-encodes the query text into the query parameter before sending.
     */
    @GET("products/search") suspend fun searchProducts(@Query("query") query: String, @Query("sort_by") sortBy: String?, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @GET("products/{product_id}/details") suspend fun getDetails(@Path("product_id") productId: Long): JsonObject
    @GET("products/{product_id}/specialoffer") suspend fun getSpecialOffer(@Path("product_id") productId: Long): JsonObject
    @GET("products/{product_id}/size-guides") suspend fun getSizeGuides(@Path("product_id") productId: Long): JsonObject
    @POST("products/{product_id}/availability-notify") suspend fun notifyAvailability(@Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject
    @GET("products/maybe-you-like/{product_id}") suspend fun getMaybeYouLike(@Path("product_id") productId: Long): JsonObject
    @GET("products/favorites") suspend fun getFavorites(): JsonObject
    @POST("products/favorites/{product_id}") suspend fun addFavorite(@Path("product_id") productId: Long): JsonObject
    /**
     * Adding and removing a favorite use one path and differ only by HTTP method, POST versus
     * DELETE.
     */
    @DELETE("products/favorites/{product_id}") suspend fun removeFavorite(@Path("product_id") productId: Long): JsonObject
    @GET("products/{product_id}/comments") suspend fun getComments(@Path("product_id") productId: Long, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    @POST("products/{product_id}/comments") suspend fun addComment(@Path("product_id") productId: Long, @Body body: HashMap<String, String>): JsonObject
    @GET("products/{product_id}/buy-as-gift") suspend fun getBuyAsGift(@Path("product_id") productId: Long): JsonObject
    /**
     * Uploads the gift image on its own route, without a product id, apart from buyAsGift, which
     * posts the gift details as a JsonObject to the product's route.
     */
    @Multipart @POST("products/buy-as-gift/image") suspend fun uploadBuyAsGiftImage(@Part parts: List<MultipartBody.Part>): JsonObject
    @POST("products/{product_id}/buy-as-gift") suspend fun buyAsGift(@Path("product_id") productId: Long, @Body body: JsonObject): JsonObject
    @GET("cart/booking/product/{product_id}") suspend fun getBookingProduct(@Path("product_id") productId: Long): JsonObject
    @POST("checkout/quick-checkout") suspend fun quickCheckout(@Body body: HashMap<String, Any>): JsonObject
    /**
     * brandId is a String here, while product ids are Long, so it goes into the path as given.
     */
    @GET("brands/{brand_id}") suspend fun getBrandProducts(@Path("brand_id") brandId: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
    /**
     * Brand search runs on the list route and passes the keyword as a query parameter.
     */
    @GET("brands") suspend fun searchBrands(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("per_page") perPage: Int): JsonObject
}
