/*
 * Coroutine body, run with an ApplicationError for the RalbeZa screen, that schedules a refresh
 * instead of handling the error itself. create drops its argument, so every error leads to the
 * same action: a new coroutine in the view model's scope that calls delayedRefresh.
 */
package app.ralbeZa;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;

public final class RalbeZaRetryHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies both the launch scope and the target of the delayed refresh; viewModelScope is
     * cancelled when the view model is cleared, so a pending refresh ends with it.
     */
    public final RalbeZaViewModel viewModel;

    public RalbeZaRetryHandler(RalbeZaViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The error is not kept; only the view model passes to the new instance.
        return new RalbeZaRetryHandler(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (RalbeZaRetryHandler) create((ApplicationError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is launched; the launch adds no
        // context elements and starts with DEFAULT, so it runs on the scope's own dispatcher.
        ResultKt.throwOnFailure(obj);
        // This body never suspends. It returns Unit right after starting the delayed refresh
        // (RalbeZaDelayedRefresh.kt) in the view model's scope.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> RalbeZaDelayedRefreshKt.delayedRefresh(viewModel, continuation));
        return Unit.INSTANCE;
    }
}
