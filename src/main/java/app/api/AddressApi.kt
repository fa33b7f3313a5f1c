/*
 * Declares Retrofit suspend calls to list, add, edit and delete saved addresses, list branches,
 * and attach a shipping choice to a cart. Each call returns the body as a Gson JsonObject.
 */
package app.api

import com.google.gson.JsonObject
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Addresses, branches & shipping assignment. */
interface AddressApi {
    @GET("address") suspend fun getAddresses(): JsonObject
    @POST("address/location") suspend fun addLocation(@Body body: HashMap<String, Any>): JsonObject
    /**
     * The soft flag goes in the query string as an integer, and the location id goes in the path.
     */
    @PUT("address/location/{location_id}") suspend fun updateLocation(@Path("location_id") locationId: Long, @Query("soft") soft: Int, @Body body: HashMap<String, Any>): JsonObject
    @DELETE("address/{location_id}") suspend fun deleteAddress(@Path("location_id") locationId: Long): JsonObject
    @GET("branches") suspend fun getBranches(): JsonObject
    /**
     * cart is typed Any, so Retrofit turns the passed object into text for the path through its
     * toString form.
     */
    @POST("cart/{cart}/assign-shipping") suspend fun assignShipping(@Path("cart") cart: Any, @Body body: HashMap<String, Any>): JsonObject
}
