/*
 * A flow body that emits exactly one value: the result of running the store request once.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector
import repository.DeepLinkRepository

/**
 * The body of the flow that FragmentAction kind 4 collects: emits what [request] answers. The
 * other arguments are the saved state slots of that coroutine and start empty.
 */
class RequestFlowBlock(
    val result: Any?,
    val collector: Any?,
    val error: Any?,
    val startedAt: Long,
    val request: StoreRequest,
    val repository: DeepLinkRepository,
    val continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The request suspends until its answer arrives. An exception from it propagates to
        // whoever collects the flow instead of being emitted.
        collector.emit(request())
    }
}
