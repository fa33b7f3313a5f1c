/*
 * Coroutine body that handles an ApplicationError for the RalbeZa screen. create stores the error
 * in L$0 on a fresh instance and invoke runs that instance once, so each error gets its own
 * object. The body never suspends: it may retype the error or reload data first, then posts the
 * error to the view model as an AlertError.
 */
package app.ralbeZa;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.domain.responseHandler.ErrorType;
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel;

import app.network.AlertError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ForbiddenErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApplicationError passed to create; invokeSuspend casts it back.
     */
    public Object L$0;
    public final boolean requireLogin;
    public final RalbeZaViewModel viewModel;

    public ForbiddenErrorHandler(final boolean requireLogin, RalbeZaViewModel ralbeZaViewModel, Continuation continuation) {
        super(2, continuation);
        this.requireLogin = requireLogin;
        this.viewModel = ralbeZaViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ForbiddenErrorHandler generateCartErrorHandler = new ForbiddenErrorHandler(
                requireLogin,
                viewModel,
                continuation);
        generateCartErrorHandler.L$0 = obj;
        return generateCartErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (ForbiddenErrorHandler) create((ApplicationError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApplicationError error = (ApplicationError) this.L$0;
        // A forbidden error when login is required becomes LoginWithCorrectAccount and triggers no
        // reload; a forbidden error without that requirement, or a not-found error, reloads data
        // instead.
        if (requireLogin && error.getErrorType() == ErrorType.Network.ClientSide.FORBIDDEN) {
            ErrorType loginWithCorrectAccount = ErrorType.Network.ClientSide.LoginWithCorrectAccount;
            error.setErrorType(loginWithCorrectAccount);
        } else if (error.getErrorType() == ErrorType.Network.ClientSide.NotFound
                || error.getErrorType() == ErrorType.Network.ClientSide.FORBIDDEN) {
            viewModel.loadData();
        }
        // Runs for every error type and after any retyping, so the alert carries the updated type.
        viewModel.dispatchAction(new AlertError(error));
        return Unit.INSTANCE;
    }
}
