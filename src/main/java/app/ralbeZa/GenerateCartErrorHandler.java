package app.ralbeZa;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel;
import com.elmerio.models.GenerateCart;

import app.network.AlertError;
import continuations.Continuation2;
import coroutines.SuspendLambda;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;

/**
 * Coroutine body that runs with an ApplicationError. Each invoke builds a fresh instance through
 * create.
 */
public final class GenerateCartErrorHandler extends SuspendLambda implements Function2 {
    public Object L$0;
    public final GenerateCart cart;
    public final RalbeZaViewModel viewModel;

    public GenerateCartErrorHandler(final GenerateCart cart, RalbeZaViewModel viewModel, Continuation2 continuation) {
        super(2, continuation);
        this.cart = cart;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        GenerateCartErrorHandler generateCartErrorHandler = new GenerateCartErrorHandler(
                cart,
                viewModel,
                continuation);
        // Keeps the error argument so invokeSuspend can read it back from L$0.
        generateCartErrorHandler.L$0 = obj;
        return generateCartErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (GenerateCartErrorHandler) create((ApplicationError) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ApplicationError applicationError = (ApplicationError) this.L$0;
        Integer errorCode = applicationError.getErrorCode();
        // Only an error code of exactly 404 marks the cart assigned and emits it. A null code or
        // any other code shows an alert instead.
        if (errorCode == null || errorCode.intValue() != 404) {
            viewModel.dispatchAction(new AlertError(applicationError));
        } else {
            cart.setAssign(Boolean.TRUE);
            viewModel.cartIdShared.tryEmit(cart);
        }
        return Unit.INSTANCE;
    }
}
