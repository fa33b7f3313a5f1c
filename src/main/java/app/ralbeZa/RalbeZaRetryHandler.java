package app.ralbeZa;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel;

import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lifecycle.TextBindingAdapter;
import results.ResultUtils;

public final class RalbeZaRetryHandler extends SuspendLambda implements Function2 {
    public final RalbeZaViewModel viewModel;

    public RalbeZaRetryHandler(RalbeZaViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The error argument is dropped, so this handler acts the same whatever error arrives.
        return new RalbeZaRetryHandler(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (RalbeZaRetryHandler) create((ApplicationError) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // This body never suspends. It returns Unit right after starting RalbeZaDelayedRefresh
        // in the view model's scope.
        ResultUtils.launch(
                TextBindingAdapter.getViewModelScope(viewModel),
                null,
                0, new RalbeZaDelayedRefresh(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
