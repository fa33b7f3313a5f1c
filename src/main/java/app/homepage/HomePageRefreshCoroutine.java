/*
 * Coroutine body that starts a home page load for the given view model. invoke builds a fresh
 * instance through create, then runs its invokeSuspend once with Unit. The body never suspends: it
 * passes the store repository's home page flow, requested with false, to BaseViewModel.launchFlow
 * along with a CallbackAdapter bound to the same view model, then returns Unit at once.
 */
package app.homepage;

import com.elmerio.bases.BaseViewModel;
import com.elmerio.features.store.homePage.HomePageViewModel;

import app.callbacks.CallbackAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class HomePageRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomePageViewModel viewModel;
    public HomePageRefreshCoroutine(HomePageViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is dropped; only the view model carries over to the new instance.
        return new HomePageRefreshCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (HomePageRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here before any load is started.
        ResultKt.throwOnFailure(obj);
        // The three null arguments leave those launchFlow slots unset; 19 is handed to the adapter
        // as given.
        BaseViewModel.launchFlow(viewModel, viewModel.getStoreRepository().getHomePage(false), null, new CallbackAdapter(viewModel, 19), null, null);
        return Unit.INSTANCE;
    }
}
