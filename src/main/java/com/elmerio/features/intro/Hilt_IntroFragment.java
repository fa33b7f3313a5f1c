/*
 * Connects the intro fragment to the Hilt dependency graph and fills its fields. On the first
 * attach, onAttach builds a context wrapper, then calls inject. inject lazily creates the fragment
 * component through generatedComponent and copies three application-wide values into the
 * IntroFragment subclass. getContext returns that same wrapper, and onGetLayoutInflater clones the
 * inflater around a fragment-bound wrapper. ViewModels are made through a factory that wraps the
 * default one. The injected flag and the null check on contextWrapper make any later attach do no
 * further work.
 */
package com.elmerio.features.intro;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_IntroFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Marked volatile so that a thread skipping the lock sees a fully built manager that another
     * thread published under the lock.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public final java.lang.Object componentManagerLock = new java.lang.Object();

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
        // Rejects reattachment to a different activity. Once a wrapper exists, the activity it
        // resolves to must be this one, otherwise an IllegalStateException is thrown.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Injection happens once per instance. The flag is set before the providers run, so if one
        // of them throws, later attaches do not retry.
        if (!injected) {
            injected = true;
            yh.IntroFragmentComponent introFragmentComponent = (yh.IntroFragmentComponent) generatedComponent();
            // Fails with ClassCastException unless the concrete fragment is an IntroFragment.
            IntroFragment introFragment = ((IntroFragment) this);
            app.di.ApplicationComponentImpl singletonComponent = ((app.di.ActivityComponent) introFragmentComponent).singletonComponent;
            introFragment.appData = app.di.ApplicationComponentImpl.provideAppData(singletonComponent);
            introFragment.introShared = app.di.ApplicationComponentImpl.provideSplashCache(singletonComponent);
            introFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(singletonComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the locked check
        // keeps two threads from each creating a manager.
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
        // After detach the base context is null. With the flag off this returns null; with it on,
        // the wrapper built earlier is still returned.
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
        // Clones the inflater over a wrapper bound to this fragment, so views inflated here see
        // its component rather than only the activity's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
