package app.homepage;

import com.elmerio.bases.BaseViewModel;
import com.elmerio.features.store.homePage.HomePageViewModel;

import app.callbacks.CallbackAdapter;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;
import scopes.CoroutineScope;

public final class HomePageRefreshCoroutine extends SuspendLambda implements Function2 {
    public final HomePageViewModel viewModel;
    public HomePageRefreshCoroutine(HomePageViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is not kept; each run only needs the view model.
        return new HomePageRefreshCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (HomePageRefreshCoroutine) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // This body never suspends. It returns Unit right after handing the home-page flow and a
        // CallbackAdapter to launchFlow.
        BaseViewModel.launchFlow(viewModel, viewModel.storeRepository.getHomePage(false), new CallbackAdapter(viewModel, 19), null, null, 13);
        return Unit.INSTANCE;
    }
}
