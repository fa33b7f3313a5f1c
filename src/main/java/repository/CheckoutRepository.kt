/*
 * Wraps the branch and address endpoints in BaseRepository.toFlow, with no cache, so every call
 * reaches the network and emits the fresh answer. Adding and updating an address send the same
 * body from locationBody. Deleting sends only the id, and the answer lists the addresses that
 * remain.
 */
package repository

import app.api.AddressApi
import app.network.BaseRepository
import cache.StoreCache
import com.elmerio.models.Branch
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import data.storage.CartPrefs
import kotlinx.coroutines.flow.Flow

/**
 * Branches and the user's delivery addresses over [AddressApi]. Each call emits the API's answer
 * read into its envelope model.
 */
class CheckoutRepository(
    api: AddressApi,
    storeCache: StoreCache,
    cartSharedPreference: CartPrefs,
) : BaseRepository() {

    /**
     * Public so code that holds the repository can reach the API, the cache and the cart
     * preferences.
     */
    val addressApi = api
    val cache = storeCache
    val cartIdShared = cartSharedPreference

    /** The store's branches. */
    fun observeBranches(): Flow<ResponseListModel<Branch>> =
        toFlow(null, null) { addressApi.getBranches() }

    /** The signed-in user's saved addresses. */
    fun fetchAddresses(): Flow<ResponseListModel<Branch>> =
        toFlow(null, null) { addressApi.getAddresses() }

    /** Saves a new address named [name] at the given point. */
    fun addAddresses(name: String, latitude: Double, longitude: Double): Flow<ResponseModel<Branch>> =
        toFlow(null, null) { addressApi.addLocation(locationBody(name, latitude, longitude)) }

    /** Renames or moves the saved address [id]. */
    fun updateAddress(id: Long, name: String, latitude: Double, longitude: Double): Flow<ResponseModel<Branch>> =
        toFlow(null, null) { addressApi.updateLocation(id, 0, locationBody(name, latitude, longitude)) }

    /** Deletes the saved address [id]; the answer lists the addresses left. */
    fun deleteAddress(id: Long): Flow<ResponseListModel<Branch>> =
        toFlow(null, null) { addressApi.deleteAddress(id) }

    /**
     * For example, ("Home", 24.7, 46.7) gives name=Home, latitude=24.7 and longitude=46.7, with
     * the coordinates kept as Doubles.
     */
    private fun locationBody(name: String, latitude: Double, longitude: Double) =
        hashMapOf<String, Any>("name" to name, "latitude" to latitude, "longitude" to longitude)
}
