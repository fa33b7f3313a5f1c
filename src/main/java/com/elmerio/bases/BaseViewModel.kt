package com.elmerio.bases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
        fun launchFlow(
            vm: BaseViewModel,
            flow: Flow<Any?>,
            onLoading: (() -> Unit)? = {
                vm.dispatchDelegate(LoadingState(true))
            },
            onSuccess: (Any?) -> Unit,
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
    fun launchFlow(
        flow: Flow<Any?>,
        success: (Any?) -> Unit,
        error: (suspend (Throwable) -> Unit)? = { dispatchAction(AlertError(ApplicationError(it.message))) }
    ) = launchFlow(this, flow, onSuccess = success, onError = error)

    fun collectFlow(
        flow: Flow<Any?>,
        onLoading: (() -> Unit)?,
        onSuccess: (Any?) -> Unit,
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

    fun collectSuccess(
        flow: Flow<Any?>,
        onSuccess: (Any?) -> Unit
    ){
        // This has no error handling, so an exception in the flow ends the coroutine in the view
        // model scope.
        flow
            .flowOn(Dispatchers.IO)
            .onEach { onSuccess(it) }
            .launchIn(viewModelScope)
    }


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
