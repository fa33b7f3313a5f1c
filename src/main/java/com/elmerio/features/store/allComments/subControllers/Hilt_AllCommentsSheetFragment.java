/*
 * Adds dependency injection to the all-comments sheet fragment on top of BaseSheetViewFragment.
 * The first attach wraps the host context, and the fragment component is built lazily behind a
 * lock. Four fields of AllCommentsSheetFragment are then filled from the singleton component
 * reached through it, once per instance. getContext returns the same wrapper, and it is also
 * installed in the layout inflater, so dependency lookups from a view or that context land on this
 * fragment's component. View models go through Hilt's fragment factory.
 */
package com.elmerio.features.store.allComments.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseSheetViewFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import vi.AllCommentsSheetComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllCommentsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseSheetViewFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile together with componentManagerLock gives double-checked creation in
     * generatedComponent, so concurrent callers share one manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Host-context wrapper; created on first need and kept for the fragment's lifetime.
     */
    public ContextWrapper componentManager;
    /**
     * Read once when the wrapper is made; decides whether getContext may still return the wrapper
     * while detached.
     */
    public boolean disableGetContextFix;
    /**
     * Guards injectDependencies so the field assignments run once, even if both onAttach overloads
     * are called.
     */
    public boolean injected = false;

    public Hilt_AllCommentsSheetFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Wrapping happens once; later calls keep the first wrapper even if super.getContext()
            // changes, which is why onAttach(Activity) compares activities.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Matches Fragment behaviour of returning null while detached, unless the flag disables
        // that and the wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked under the lock because another thread may have created the manager
                // between the first check and acquiring the lock.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so the wrapper is built around the newly attached host
        // context.
        this.ensureComponentManager();
        this.injectDependencies();
    }

    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            AllCommentsSheetComponent component = (AllCommentsSheetComponent) this.generatedComponent();
            // Only AllCommentsSheetFragment may extend this class; another subclass would throw
            // ClassCastException on this cast.
            AllCommentsSheetFragment fragment = (AllCommentsSheetFragment) this;
            // The component is cast to ActivityComponent to reach singletonComponent, which
            // supplies all four injected values.
            ApplicationComponentImpl singletonComponent = ((ActivityComponent) component).singletonComponent;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            fragment.languageSharedPreference = singletonComponent.provideCurrentLanguage();
            fragment.appSettings = singletonComponent.provideAppSchemaShared();
            fragment.userSession = singletonComponent.provideUserShared();
        }

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // Passes on first attach when no wrapper exists; afterwards the wrapped activity must be
        // the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper means inflated views get a context from which this fragment's
        // component can be found.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models from the default factory pass through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
