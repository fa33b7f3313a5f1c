/*
 * Coroutine body that handles the error from a cart generation request. create keeps the
 * ApplicationError in L$0 of a fresh instance and invoke runs it once. A 404 code counts as the
 * cart being assigned: the cart is flagged and saved through the view model's shared cart store,
 * with no alert. Every other outcome, including a missing code, is shown as an AlertError.
 */
package app.ralbeZa;

import com.elmerio.domain.responseHandler.ApplicationError;
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel;
import com.elmerio.models.GenerateCart;

import app.network.AlertError;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class GenerateCartErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * The cart captured when the handler was built; on a 404 it is modified in place.
     */
    public final GenerateCart cart;
    public final RalbeZaViewModel viewModel;

    public GenerateCartErrorHandler(final GenerateCart cart, RalbeZaViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.cart = cart;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GenerateCartErrorHandler generateCartErrorHandler = new GenerateCartErrorHandler(
                cart,
                viewModel,
                continuation);
        generateCartErrorHandler.L$0 = obj;
        return generateCartErrorHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (GenerateCartErrorHandler) create((ApplicationError) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ApplicationError applicationError = (ApplicationError) this.L$0;
        Integer errorCode = applicationError.getErrorCode();
        // Checking null first avoids unboxing a missing code; for example code 500 or no code
        // alerts, while code 404 saves.
        if (errorCode == null || errorCode.intValue() != 404) {
            viewModel.dispatchAction(new AlertError(applicationError));
        } else {
            // The flag is set before saving so the stored cart records the assignment.
            cart.setAssign(Boolean.TRUE);
            viewModel.getCartIdShared().saveCart(cart);
        }
        return Unit.INSTANCE;
    }
}
