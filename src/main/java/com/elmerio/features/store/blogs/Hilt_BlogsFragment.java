package com.elmerio.features.store.blogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import jn.GeneratedComponentOwner;

import rd.FragmentGetContextFix;

import ag.SerializerFactory;

import v5.ViewBinding;

import xi.BlogsFragmentComponent;

import xf.Delay;

/**
 * Base for BlogsFragment; injects languageWords and appData on the first attach.
 */
public abstract class Hilt_BlogsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentOwner {
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager generatedComponentManager;
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    public FragmentContextWrapper componentManager;

    public Hilt_BlogsFragment() {
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; later calls reuse them.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isDisabled(super.getContext());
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
        FragmentContextWrapper contextWrapper = this.componentManager;
        // Reattaching to a different activity fails, since the wrapper and injected data belong to
        // the first one.
        Delay.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        this.injectDependencies();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation on a volatile field gives a single manager across threads.
        if (this.generatedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    public final void injectDependencies() {
        // Guarded so the two onAttach overloads inject only once per instance.
        if (!this.injected) {
            this.injected = true;
            BlogsFragmentComponent component = (BlogsFragmentComponent) this.generatedComponent();
            BlogsFragment fragment = (BlogsFragment) this;
            ApplicationComponentImpl singletonComponent = ((ActivityComponent) component).singletonCImpl;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonComponent);
            fragment.appData = ApplicationComponentImpl.provideAppData(singletonComponent);
        }

    }

    @Override
    public final Context getContext() {
        // Null is returned without a host context unless the fix is disabled, which returns the
        // cached wrapper.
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
        // The cloned inflater's wrapper lets inflated views resolve dependencies through this
        // fragment.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SerializerFactory.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
