/*
 * Turns a flow of JSON objects into typed cart-generation responses. Each element is parsed with
 * Gson as it is collected, so the upstream work runs again for each collection.
 */
package app.flow

import com.elmerio.models.GenerateCart
import com.elmerio.models.ResponseModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reads the JSON answers of [upstream] (the cart generation, [kind] 10) into
 * ResponseModel<GenerateCart>.
 */
class PagedFlow(
    private val upstream: Flow<Any>,
    private val kind: Int,
) : Flow<ResponseModel<GenerateCart>> {

    override suspend fun collect(collector: FlowCollector<ResponseModel<GenerateCart>>) {
        // A TypeToken subclass keeps the generic argument, which a plain class literal would lose
        // to erasure.
        val type = object : TypeToken<ResponseModel<GenerateCart>>() {}.type
        // An element that is not a JsonObject fails the cast, and collection ends with a
        // ClassCastException.
        upstream.collect { collector.emit(Gson().fromJson(it as JsonObject, type)) }
    }
}
