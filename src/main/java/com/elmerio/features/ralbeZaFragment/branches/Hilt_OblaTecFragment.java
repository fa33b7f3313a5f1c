/*
 * Injects the branches bottom sheet's dependencies when it is first attached. onAttach wraps the
 * host context once, then inject copies four values from the application-wide component into the
 * OblaTecFragment subclass. Those values are appSetting, languageWords, scopeShared and
 * cartShared. getContext and the cloned layout inflater both rely on the stored wrapper, and the
 * ViewModel factory wraps the superclass default.
 */
package com.elmerio.features.ralbeZaFragment.branches;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the branches sheet that wires its fields from the DI graph on attach; the fragment
 * itself must be a OblaTecFragment, since inject casts this to it.
 */
public abstract class Hilt_OblaTecFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Marked volatile to support the double-checked creation in generatedComponent.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * Goes true at the start of the first inject call and stays true for the life of the instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an existing wrapper belongs to a different activity
        // than the one attaching now.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context as the wrapper, once; getContext uses it to decide
            // what to return after detach.
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The lazily built component is cast to ActivityComponent two lines down to reach the
            // application-wide singletonComponent.
            app.oblatec.args.OblaTecFragmentComponent oblaTecFragmentComponent =(app.oblatec.args.OblaTecFragmentComponent) generatedComponent();
            OblaTecFragment oblaTecFragment = ((OblaTecFragment) this);
            app.di.ApplicationComponentImpl singletonComponent = ((app.di.ActivityComponent) oblaTecFragmentComponent).singletonComponent;
            oblaTecFragment.appSetting = app.di.ApplicationComponentImpl.provideAppSetting(singletonComponent);
            oblaTecFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            // Unlike the first two values, scopeShared and cartShared come from instance methods
            // on singletonComponent rather than static providers.
            oblaTecFragment.scopeShared = singletonComponent.provideScopeCache();
            oblaTecFragment.cartShared = singletonComponent.provideCartIdShared();
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        // The outer check skips locking once the manager exists, and the inner check stops a
        // second manager from being created by a racing thread.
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
        // For example, after detach super.getContext() is null. With the flag off the result is
        // null; with it on, the earlier wrapper is returned.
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
        // The cloned inflater uses a wrapper bound to this fragment, so views it inflates see the
        // fragment's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
