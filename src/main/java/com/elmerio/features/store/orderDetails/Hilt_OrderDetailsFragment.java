/*
 * Prepares the order details fragment for Hilt by giving it a component-aware context and filling
 * four fields of OrderDetailsFragment from the singleton component. Both onAttach overloads run
 * ensureContextWrapper and then injectFields. That method resolves the component through
 * generatedComponent and assigns languageWords, appData, currency and appSetting once per
 * instance. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory then route
 * through the same wrapper and component, so views and ViewModels created later share it.
 */
package com.elmerio.features.store.orderDetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import order.OrderDetailsInjector;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OrderDetailsFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * Published through double-checked locking in generatedComponent; volatile keeps a half-built
     * manager from being seen through the unlocked read.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Guards against reusing a retained instance: if a wrapper already exists, it must point
        // at this activity, or checkState throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFields();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Shared by both onAttach overloads; the injected flag is set first, so whichever overload
     * runs second leaves all four fields as they are.
     */
    public final void injectFields() {
        if (!this.injected) {
            this.injected = true;
            OrderDetailsInjector injector = (OrderDetailsInjector) generatedComponent();
            OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) this;
            ApplicationComponentImpl applicationComponent = ((ActivityComponent) injector).singletonComponent;
            orderDetailsFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(applicationComponent);
            orderDetailsFragment.appData = ApplicationComponentImpl.provideAppData(applicationComponent);
            // currency comes from an instance method on the component, while the other three
            // fields use static provide methods that take the component as an argument.
            orderDetailsFragment.currency = applicationComponent.provideCurrencyShared();
            orderDetailsFragment.appSetting = ApplicationComponentImpl.provideAppSetting(applicationComponent);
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
        // With disableGetContextFix false, a fragment whose base context is gone gets null, not
        // the wrapper kept from its earlier attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so ViewModels obtained without an
        // explicit factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
