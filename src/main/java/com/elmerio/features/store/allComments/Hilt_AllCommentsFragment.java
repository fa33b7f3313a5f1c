/*
 * Adds dependency injection to the all-comments fragment on top of BaseViewFragment. On attach it
 * wraps the host context once, builds the fragment component lazily, and fills four fields of the
 * concrete AllCommentsFragment from the application-wide singleton component, once per instance.
 * getContext and onGetLayoutInflater then hand out the wrapped context, so lookups made through
 * views or that context reach the same component. View models are built through Hilt's fragment
 * factory. Every override shares the wrapper, the component manager and the injected flag.
 */
package com.elmerio.features.store.allComments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseViewFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import ti.AllCommentsFragmentComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_AllCommentsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseViewFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Read once, when the wrapper is made; when true, getContext returns the wrapper even after
     * the host context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Built at most once under componentManagerLock; volatile so the unlocked first check in
     * generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Set before any field is filled, so a repeat attach through either onAttach overload skips
     * injection.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * Wrapper around the host context; once non-null it is reused for every later attach and
     * getContext call.
     */
    public ContextWrapper componentManager;

    public Hilt_AllCommentsFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Both callers run super.onAttach first, so super.getContext() already holds the host
            // context being wrapped.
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
        // A first attach passes because no wrapper exists yet; a later attach to an activity other
        // than the wrapped one throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from creating
            // two managers.
            synchronized(this.componentManagerLock) {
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
            AllCommentsFragmentComponent component = (AllCommentsFragmentComponent) this.generatedComponent();
            // This cast means only AllCommentsFragment can extend this class; any other subclass
            // fails here with ClassCastException.
            AllCommentsFragment fragment = (AllCommentsFragment) this;
            // The component is cast to ActivityComponent to reach singletonComponent, the source
            // of all four values below.
            ApplicationComponentImpl singletonComponent = ((ActivityComponent) component).singletonComponent;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            fragment.languageSharedPreference = singletonComponent.provideCurrentLanguage();
            fragment.appSettings = singletonComponent.provideAppSchemaShared();
            fragment.userSession = singletonComponent.provideUserShared();
        }

    }

    @Override
    public final Context getContext() {
        // When detached, super returns null and so does this, unless the flag read at wrap time
        // turns that off.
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
        // Views inflated through the clone get the fragment-aware wrapper as their context rather
        // than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
