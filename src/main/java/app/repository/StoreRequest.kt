/*
 * A suspendable request that returns the first value of the repository's store-info flow.
 */
package app.repository

import kotlinx.coroutines.flow.first
import repository.DeepLinkRepository

/**
 * The store request that FragmentAction kind 4 makes for MainActivity's model: the store's schema
 * from [repository]. [params] are extra query parameters; that kind passes none.
 */
class StoreRequest(
    val repository: DeepLinkRepository,
    val params: Map<String, String>?
) : suspend () -> Any? {
    /**
     * first() suspends until the flow emits and then cancels it. An empty flow makes it throw
     * NoSuchElementException.
     */
    override suspend fun invoke(): Any? = repository.getStoreInfo().first()
}
