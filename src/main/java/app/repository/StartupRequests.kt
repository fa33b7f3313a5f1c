/*
 * Pairs two one-shot store API calls, for scopes and bank offers, with flow bodies that route them
 * through the repository's cached request flow. The plain request classes only return the raw JSON
 * object from storeApi. Each Cached class holds the cache, cache type, max age and refresh flag
 * along with its request object. When collected, it passes all of these to repository.toFlow and
 * forwards everything that flow emits to its own collector.
 */
package app.repository

import cache.CacheRequest
import cache.StoreCache
import com.elmerio.models.BankOffer
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.StoreScopeModel
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import repository.DeepLinkRepository

/** The store host's startup request: the store's scopes (GET scopes). */
class StartupRequest(val repository: DeepLinkRepository) : suspend () -> JsonObject {
    /**
     * Returns the raw JSON of the scopes call; nothing here parses it.
     */
    override suspend fun invoke(): JsonObject = repository.storeApi.getScopes()
}

/** The store's bank offers (GET bank-offers). */
class BankOffersRequest(val repository: DeepLinkRepository) : suspend () -> JsonObject {
    /**
     * Bank offers also come back as raw JSON. They reach their list model only through the cached
     * flow below.
     */
    override suspend fun invoke(): JsonObject = repository.storeApi.getBankOffers()
}

/**
 * The body of the startup flow: emits [request]'s answer read as the scopes, through the
 * repository's request flow with its [cache] settings.
 */
class CachedStartupRequest(
    val cache: StoreCache,
    val forceRefresh: Boolean?,
    val cacheType: CacheRequest,
    val cacheMaxAge: Long,
    val request: StartupRequest,
    val repository: DeepLinkRepository
) : suspend (FlowCollector<ResponseModel<StoreScopeModel>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseModel<StoreScopeModel>>) {
        // emitAll keeps forwarding until toFlow's flow completes, so every value that flow emits
        // reaches this collector. The explicit type argument is the model the response is read as.
        collector.emitAll(repository.toFlow<ResponseModel<StoreScopeModel>>(cache, cacheType, cacheMaxAge, forceRefresh, request))
    }
}

/**
 * The body of the bank offers flow: emits [request]'s answer read as the list of offers, through
 * the repository's request flow with its [cache] settings.
 */
class CachedBankOffersRequest(
    val cache: StoreCache,
    val forceRefresh: Boolean?,
    val cacheType: CacheRequest,
    val cacheMaxAge: Long,
    val request: BankOffersRequest,
    val repository: DeepLinkRepository
) : suspend (FlowCollector<ResponseListModel<BankOffer>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseListModel<BankOffer>>) {
        // Same path as the scopes flow, with the bank offers list model as the type argument.
        collector.emitAll(repository.toFlow<ResponseListModel<BankOffer>>(cache, cacheType, cacheMaxAge, forceRefresh, request))
    }
}
