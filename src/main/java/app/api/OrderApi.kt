/*
 * Declares Retrofit suspend calls to page through orders, optionally filtered by status on the
 * same route, fetch or cancel one order, and request a reorder. Each call returns a Gson
 * JsonObject.
 */
package app.api

import com.google.gson.JsonObject
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Orders & reorder. */
interface OrderApi {
    @GET("orders") suspend fun getOrdersByPage(@Query("page") page: Int): JsonObject
    @GET("orders") suspend fun getOrdersByStatus(@Query("status") status: String, @Query("page") page: Int): JsonObject
    @GET("orders/{order_id}") suspend fun getOrder(@Path("order_id") orderId: Long): JsonObject
    @POST("orders/cancel/{order_id}") suspend fun cancelOrder(@Path("order_id") orderId: Long): JsonObject
    @GET("reorder/{order_id}") suspend fun reorder(@Path("order_id") orderId: Long): JsonObject
}
