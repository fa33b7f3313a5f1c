/*
 * Hilt wiring for the cart fragment. After the host context is wrapped at attach, inject copies
 * six values from the application-wide component into CartFragment. It then builds a seventh, the
 * payment methods list, directly from a PreferenceStore on the application module's context.
 * Component creation is lazy and locked. The context, view-model factory and inflater are replaced
 * with Hilt-aware versions.
 */
package com.elmerio.features.store.cart;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt's base of CartFragment: builds the fragment's component and injects the language words, the
 * app data, the currency preferences, the branch preferences, the app settings and the bank offers
 * store.
 */
public abstract class Hilt_CartFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Shared by inject and by Hilt lookups; written once, under componentManagerLock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Lock object for the one-time creation of componentManager only; reads after creation take no
     * lock.
     */
    public final java.lang.Object componentManagerLock = new java.lang.Object();

    public boolean injected = false;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        // Runs on every onAttach call but does its work only the first time, guarded by injected.
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // Every provider below reads from this one singleton component, reached through the
            // fragment's own component cast to ActivityComponent.
            app.di.ApplicationComponentImpl singletonComponent = ((app.di.ActivityComponent) generatedComponent()).singletonComponent;
            CartFragment cartFragment = ((CartFragment) this);
            cartFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            cartFragment.appData = app.di.ApplicationComponentImpl.provideAppData(singletonComponent);
            cartFragment.currencyPrefs = singletonComponent.provideCurrencyShared();
            cartFragment.branchPrefs = app.di.ApplicationComponentImpl.provideSessionStore(singletonComponent);
            cartFragment.appSettings = app.di.ApplicationComponentImpl.provideAppSetting(singletonComponent);
            cartFragment.bankOffersShared = app.di.ApplicationComponentImpl.provideEmojiCompat(singletonComponent);
            // The store's payment methods as last saved (PaymentMethodsPrefs, "payment_methods").
            cartFragment.paymentMethodsShared = new java.util.ArrayList<Object>(new app.storage.PreferenceStore(singletonComponent.getApplicationModule().getContext(), 6)
                    .getList(com.elmerio.models.PaymentMethodModel.class, "payment_methods"));
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: the outer null test skips the lock once the manager exists, and
        // the inner one stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // While detached this returns null, unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater see a context wrapping this fragment, not
        // the bare activity.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
