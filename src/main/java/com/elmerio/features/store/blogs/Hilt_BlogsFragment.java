/*
 * Adds dependency injection to the blogs list fragment on top of BaseFragment. Each onAttach
 * overload wraps the host context once, then calls injectDependencies. That method builds the
 * fragment component lazily and fills languageWords and appData on BlogsFragment from the
 * singleton component, only on its first run. getContext and the layout inflater hand out the same
 * wrapper, so lookups from views or that context reach this component, and view models are
 * produced through Hilt's fragment factory.
 */
package com.elmerio.features.store.blogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import xi.BlogsFragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BlogsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Fixed when the wrapper is first built; when true, getContext returns the wrapper after the
     * host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked check in generatedComponent observes a fully constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Makes injectDependencies idempotent across both onAttach overloads and repeated attaches.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Host-context wrapper, created by the first ensureComponentManager call and then kept.
     */
    public ContextWrapper componentManager;

    public Hilt_BlogsFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Callers run super.onAttach first, so super.getContext() holds the host being
            // wrapped.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The first attach passes with no wrapper; afterwards the wrapped activity must match the
        // new one, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                // Rechecked under the lock so racing threads still end up with a single manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            BlogsFragmentComponent component = (BlogsFragmentComponent) this.generatedComponent();
            // This cast allows only BlogsFragment as a subclass; any other subclass throws
            // ClassCastException here.
            BlogsFragment fragment = (BlogsFragment) this;
            // The component is cast to ActivityComponent to reach singletonComponent, from which
            // both injected values come.
            ApplicationComponentImpl singletonComponent = ((ActivityComponent) component).singletonComponent;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            fragment.appData = ApplicationComponentImpl.provideAppData(singletonComponent);
        }

    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as Fragment does, unless the flag read at wrap time
        // disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone see the wrapper as their context, giving them a path to
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is handed to Hilt's fragment factory as the delegate it
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
