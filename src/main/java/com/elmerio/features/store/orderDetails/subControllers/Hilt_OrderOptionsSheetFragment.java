/*
 * Gives the order options dialog, built on ElmerioBaseDraggableDialogFragment, Hilt injection and
 * a component-aware context. The first onAttach wraps the host context and gets the fragment
 * component from a lazily built FragmentComponentManager. It then sets languageWords on
 * OrderOptionsSheetFragment from the singleton component. Later calls to getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory reuse the same wrapper and component,
 * so views and ViewModels see the dependencies this fragment sees.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.ElmerioBaseDraggableDialogFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ordercontrollers.OrderOptionsSheetInjector;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OrderOptionsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends ElmerioBaseDraggableDialogFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Assigned once inside the synchronized block of generatedComponent; volatile makes that
     * assignment visible to the unlocked first check.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Captured with the wrapper from the first base context; it decides what getContext returns
     * once the fragment is detached.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderOptionsSheetInjector injector = (OrderOptionsSheetInjector) generatedComponent();
            OrderOptionsSheetFragment orderOptionsSheetFragment = (OrderOptionsSheetFragment) this;
            // singletonComponent is reached by casting the resolved component to
            // ActivityComponent; languageWords is the one field set here.
            orderOptionsSheetFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) injector).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Catches a retained fragment being attached to another activity: the stored wrapper's
        // activity must equal the new one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderOptionsSheetInjector injector = (OrderOptionsSheetInjector) generatedComponent();
            OrderOptionsSheetFragment orderOptionsSheetFragment = (OrderOptionsSheetFragment) this;
            orderOptionsSheetFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) injector).singletonComponent);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Guarded by the null check, so the wrapper built at first attach is reused by later
            // getContext calls.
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
        // Each inflater handed out is a clone bound to a fragment-level wrapper, so inflated views
        // resolve against this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
