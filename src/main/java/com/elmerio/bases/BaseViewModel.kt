package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.delegates.ScreenDelegate
import app.network.AlertError
import app.network.FragmentEvent
import app.network.LiveEvent
import app.network.LoadingState
import com.elmerio.domain.responseHandler.ApplicationError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Base view model exposing three event channels. Views consume refreshState, appendState and
 * emptyState, while the ...Mutable fields are the ones written to.
 */
abstract class BaseViewModel : ViewModel() {
    val refreshStateMutable = LiveEvent()
    val refreshState: LiveEvent = refreshStateMutable

    val appendStateMutable = LiveEvent()
    val appendState: LiveEvent = appendStateMutable

    val emptyStateMutable = LiveEvent()
    val emptyState: LiveEvent = emptyStateMutable

    val extraState = LiveEvent()

    companion object{
        @JvmStatic
        fun <T> launchFlow(
            vm: BaseViewModel,
            flow: Flow<T>,
            onLoading: (() -> Unit)? = {
                vm.dispatchDelegate(LoadingState(true))
            },
            onSuccess: (T) -> Unit,
            onError: (suspend (Throwable) -> Unit)? = {
                vm.dispatchAction(AlertError(ApplicationError(it.message)))
            },
            onComplete: (() -> Unit)? = {
                vm.dispatchDelegate(LoadingState(false))
            }
        ) {
            vm.collectFlow(flow, onLoading, onSuccess, onError, onComplete)
        }
    }

    /**
     * The form the view models call: [launchFlow] of the companion with this view model's default
     * loading and error events.
     */
    fun <T> launchFlow(
        apply: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = { dispatchAction(AlertError(ApplicationError(it.message))) }
    ) = launchFlow(this, apply, onSuccess = onSuccess, onError = onError)

    /**
     * [launchFlow] under the name some view models call it by.
     */
    fun <T> request(
        apply: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = { dispatchAction(AlertError(ApplicationError(it.message))) }
    ) = launchFlow(apply, onSuccess, onError)

    /**
     * [launchFlow] under the name some view models and their callbacks call it by.
     */
    fun <T> launchRequest(
        apply: Flow<T>,
        onSuccess: (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = { dispatchAction(AlertError(ApplicationError(it.message))) }
    ) = launchFlow(apply, onSuccess, onError)

    /**
     * Runs [flow] like [launchFlow], and tells [onLoading] true when it starts and false when it
     * ends, in place of the loading events.
     */
    fun <T> launch(
        flow: Flow<T>,
        onLoading: (Boolean) -> Unit,
        onSuccess: (T) -> Unit
    ) = launchFlow(this, flow, onLoading = { onLoading(true) }, onSuccess = onSuccess,
        onComplete = { onLoading(false) })

    /**
     * Sends a result to the screen, as [dispatchDelegate] does.
     */
    fun sendAction(action: FragmentEvent) = dispatchDelegate(action)

    fun <T> collectFlow(
        flow: Flow<T>,
        onLoading: (() -> Unit)?,
        onSuccess: (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)?,
        onComplete: (() -> Unit)?
    ): Job {
        // The upstream runs on IO, and the callbacks run in the view model scope. catch sits
        // before onEach, so an exception thrown inside onSuccess is not passed to onError.
        // onCompletion runs after both success and error, which turns loading off.
        return flow
            .flowOn(Dispatchers.IO)
            .onStart { onLoading?.invoke() }
            .catch { onError?.invoke(it) }
            .onEach { onSuccess(it) }
            .onCompletion { onComplete?.invoke() }
            .launchIn(viewModelScope)
    }

    fun <T> collectSuccess(
        flow: Flow<T>,
        onSuccess: (T) -> Unit
    ){
        // This has no error handling, so an exception in the flow ends the coroutine in the view
        // model scope.
        flow
            .flowOn(Dispatchers.IO)
            .onEach { onSuccess(it) }
            .launchIn(viewModelScope)
    }


    /**
     * Collects a paging flow in the view model scope and passes each PagingData to [success].
     */
    fun <T : Any> collectPagingData(
        observable: Flow<PagingData<T>>,
        success: (PagingData<T>) -> Unit
    ): Job = observable
        .onEach { success(it) }
        .launchIn(viewModelScope)

    fun dispatchDelegate(delegate:FragmentEvent){
        // The value is set inside a launched coroutine, so calls from background threads still
        // post on the scope's dispatcher.
        viewModelScope.launch {
            refreshStateMutable.value = delegate
        }
    }

    fun dispatchAction(action:FragmentEvent){
        viewModelScope.launch {
            appendStateMutable.value = action
        }
    }

    fun dispatchEvent(delegate: ScreenDelegate){
        viewModelScope.launch {
            emptyStateMutable.value = delegate
        }
    }
}
