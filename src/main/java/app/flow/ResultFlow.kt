/*
 * Turns each JSON element of a cart call's flow into a typed cart response, using the repository's
 * reader. It emits once per upstream element, and only while it is collected.
 */
package app.flow

import app.network.BaseRepository
import com.elmerio.models.CartModel
import com.elmerio.models.ResponseModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the JSON answers of [upstream] into ResponseModel<CartModel>: the cart as the API returns
 * it after a cart call ([kind] 1 load, 2 add, 3 remove).
 */
class ResultFlow(
    private val upstream: Flow<Any>,
    private val repository: BaseRepository,
    private val kind: Int,
) : Flow<ResponseModel<CartModel>> {

    override suspend fun collect(collector: FlowCollector<ResponseModel<CartModel>>) {
        // An element that is not a JsonObject fails the cast and ends collection with a
        // ClassCastException.
        upstream.collect { collector.emit(repository.getObject<ResponseModel<CartModel>>(it as JsonObject)) }
    }
}
