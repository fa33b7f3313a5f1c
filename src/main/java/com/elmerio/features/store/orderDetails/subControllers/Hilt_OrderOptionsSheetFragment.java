package com.elmerio.features.store.orderDetails.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import ordercontrollers.OrderOptionsSheetInjector;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import componentmanager.GeneratedComponentManager;

import contextfix.GetContextFix;

import v5.ViewBinding;

import checks.Delay;

import factories.SerializerFactory;

/**
 * Base for OrderOptionsSheetFragment; the cast in onAttach means no other subclass can attach.
 */
public abstract class Hilt_OrderOptionsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public FragmentContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // One attach may call both overloads; the flag makes languageWords be assigned once.
        if (!this.injected) {
            this.injected = true;
            OrderOptionsSheetInjector injector = (OrderOptionsSheetInjector) generatedComponent();
            OrderOptionsSheetFragment orderOptionsSheetFragment = (OrderOptionsSheetFragment) this;
            orderOptionsSheetFragment.languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) injector).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects re-attachment to a new activity, since the wrapper from the first attach would
        // otherwise keep the old one.
        Delay.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Set once, together with the wrapper, on first creation.
            this.disableGetContextFix = GetContextFix.isEnabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile plus locked recheck: one manager even under concurrent first access.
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
        // Null while detached unless the fix flag keeps the cached wrapper available.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return SerializerFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloned inflater makes inflated views see this fragment's wrapper context.
        return layoutInflater.cloneInContext(new FragmentContextWrapper(layoutInflater, this));
    }
}
