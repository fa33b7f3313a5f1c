/*
 * Coroutine body that opens the QR code screen from a RalbeZa fragment. create ignores its scope
 * argument and invoke runs a fresh instance once; the body never suspends and returns Unit right
 * after asking the fragment to navigate.
 */
package app.ralbeZa;

import com.elmerio.features.ralbeZaFragment.RalbeZaFragment;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import extensions.BundleExtensions;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class QrCodeNavigation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RalbeZaFragment fragment;

    public QrCodeNavigation(RalbeZaFragment fragment, Continuation continuation) {
        super(2, continuation);
        // The fragment supplies both the navigation call and the language words used for the
        // screen title.
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QrCodeNavigation(fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return (
                (QrCodeNavigation) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before navigating. Below, the strings map is cast to
        // HashMap, so any other map type throws ClassCastException; the destination is the global
        // QR code action, with the store nav host id boxed as an Integer.
        ResultKt.throwOnFailure(obj);
        // The title is the app's words' "title_qr_code"; a missing key passes a null arg_title.
        fragment.navigate(
                com.badrsystems.lahmetak.R.id.action_global_qrCodeFragment,
                BundleExtensions.bundleOf(
                        new Pair[] {new Pair("arg_title",
                                ((HashMap) fragment.getLanguageWords().getMobileApp().getStrings()).get("title_qr_code"))}),
                new Integer(com.badrsystems.lahmetak.R.id.nav_host_store));

        return Unit.INSTANCE;
    }
}
