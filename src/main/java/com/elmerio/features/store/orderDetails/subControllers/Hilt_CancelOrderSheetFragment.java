/*
 * Hooks the cancel-order bottom sheet into Hilt so that CancelOrderSheetFragment has languageWords
 * set once it attaches. Attaching builds a context wrapper once and gets the fragment component
 * lazily from generatedComponent. It then reads languageWords from the singleton component,
 * reached through ActivityComponent. The injected flag limits that assignment to once per
 * instance, and the overridden getContext, inflater and ViewModel factory keep later work on the
 * same wrapper and component.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ordercontrollers.CancelOrderSheetInjector;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CancelOrderSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Left null until generatedComponent first runs; volatile works with the lock below so
     * concurrent callers share one manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so the Context and Activity overloads cannot both assign
     * languageWords.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CancelOrderSheetInjector injector = (CancelOrderSheetInjector) generatedComponent();
            CancelOrderSheetFragment cancelOrderSheetFragment = (CancelOrderSheetFragment) this;
            cancelOrderSheetFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) injector).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the given message when a stored wrapper resolves to a different activity than
        // the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CancelOrderSheetInjector injector = (CancelOrderSheetInjector) generatedComponent();
            CancelOrderSheetFragment cancelOrderSheetFragment = (CancelOrderSheetFragment) this;
            cancelOrderSheetFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) injector).singletonComponent);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // The wrapper is built only once; both it and disableGetContextFix come from the base
            // context present at the first call.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A detached fragment gets null here unless the context fix has been disabled, in which
        // case the stored wrapper is handed back.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a fragment-bound wrapper, so inflated views resolve
        // injection against this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
