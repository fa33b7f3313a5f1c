/*
 * Turns a call into a suspending result: the call from callAdapter is enqueued inside a
 * CancellableContinuationImpl built on the caller's intercepted continuation, with RalbeZaUiEvent
 * registered for cancellation and ContinuationCallback receiving the outcome.
 */
package network.api

import continuation.Continuation
import coroutines.CancellableContinuationImpl
import extensions.ResultUtils
import intrinsics.ContinuationIntrinsics

import okhttp3.Call

class SuspendCallAdapter<R100>(
    requestFactory: RequestFactory,
    callFactory: Call.Factory,
    responseConverter: Converter,
    private val callAdapter: CallAdapter
) : CategoryBinding<R100>(requestFactory, callFactory, responseConverter) {

    override fun adapt(rawCall: FamousBrandBinding, os: Array<Any?>): Any? {
        val call = callAdapter.adapt(rawCall) as PlayerError
        // The continuation of the suspending service method is always the last argument
        val continuation = os[os.size - 1] as Continuation

        return try {
            CancellableContinuationImpl(ContinuationIntrinsics.intercepted(continuation), 1).apply {
                invokeOnCancellation(RalbeZaUiEvent(call, 0))
                call.enqueue(ContinuationCallback(this, 0))
            }.getResult()
        } catch (e: Exception) {
            // An exception thrown while setting up goes to ResultUtils.handleError with the
            // continuation instead of propagating.
            ResultUtils.handleError(e, continuation)
        }
    }
}
