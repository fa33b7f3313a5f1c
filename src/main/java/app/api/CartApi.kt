/*
 * Declares Retrofit suspend calls that create and read a cart, add, change and remove its items,
 * upload images, apply coupons, get a price quote and spend loyalty points. Every call after
 * generateCart takes a cart identifier, which Retrofit writes into the path to address that cart.
 * Each call returns the response body as a Gson JsonObject.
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
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/** Cart, coupons & loyalty points. */
interface CartApi {
    @GET("cart/generate") suspend fun generateCart(): JsonObject
    @GET("cart/{cart}") suspend fun getCart(@Path("cart") cart: Any): JsonObject
    /**
     * validateCart is sent as the literal true or false in the query string.
     */
    @GET("cart/{cart}/status") suspend fun getCartStatus(@Path("cart") cart: Any, @Query("validate_cart") validateCart: Boolean): JsonObject
    /**
     * Cart ids are typed Any and reach the URL through their string form, so the caller may pass
     * either a number or a string id.
     */
    @GET("cart/{cart_id}/assign") suspend fun assignCart(@Path("cart_id") cartId: Any): JsonObject
    @POST("cart/{cart_id}/item/{product_id}/add") suspend fun addCartItem(@Path("cart_id") cartId: Any, @Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject
    @POST("cart/{cart}/item/{product_id}/quick-add") suspend fun addQuickItem(@Path("cart") cart: Any, @Path("product_id") productId: Long, @Body body: HashMap<String, Any>): JsonObject
    @DELETE("cart/{cart_id}/item/{item_id}") suspend fun removeCartItem(@Path("cart_id") cartId: Any, @Path("item_id") itemId: Long): JsonObject
    @PUT("cart/{cart_id}/item/{item_id}") suspend fun updateCartItem(@Path("cart_id") cartId: Any, @Path("item_id") itemId: Long, @Body body: HashMap<String, Any>): JsonObject
    @Multipart @POST("cart/{cart}/option-image") suspend fun uploadCartOptionImage(@Path("cart") cart: Any, @Part parts: List<MultipartBody.Part>): JsonObject
    @Multipart @POST("cart/{cart}/image") suspend fun uploadCartImage(@Path("cart") cart: Any, @Part parts: List<MultipartBody.Part>): JsonObject
    @POST("cart/{cart_id}/coupon") suspend fun applyCoupon(@Path("cart_id") cartId: Any, @Body body: HashMap<String, String>): JsonObject
    /**
     * No body is sent here, unlike applyCoupon, which posts a string-to-string map to the same
     * path.
     */
    @PUT("cart/{cart_id}/coupon") suspend fun updateCoupon(@Path("cart_id") cartId: Any): JsonObject
    @POST("cart/{cart_id}/price-quote") suspend fun getPriceQuote(@Path("cart_id") cartId: Any): JsonObject
    /**
     * Takes a Gson JsonObject body rather than a map. The same route is reached by POST in
     * exchangeLoyaltyPoint and by PUT here.
     */
    @PUT("cart/{cart_id}/exchange_loyalty_point") suspend fun updateLoyaltyPoint(@Path("cart_id") cartId: Any, @Body body: JsonObject): JsonObject
    @POST("cart/{cart_id}/exchange_loyalty_point") suspend fun exchangeLoyaltyPoint(@Path("cart_id") cartId: Any, @Body body: JsonObject): JsonObject
    @GET("loyalty") suspend fun getLoyalty(): JsonObject
}
