/*
 * Attaches the order invoice web view fragment, a BindingFragment, to Hilt. On attach it creates a
 * context wrapper once. On the first attach only, it also resolves the fragment component and
 * calls provideAppData on the singleton component reached through ActivityComponent. The component
 * manager is built lazily under a lock, and getContext, the layout inflater and the default
 * ViewModel factory are overridden to go through that wrapper and component.
 */
package com.elmerio.features.store.orderDetails.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BindingFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import ordercontrollers.OrderInvoiceWebViewInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OrderInvoiceWebViewFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BindingFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Created by ensureContextWrapper on first attach; onAttach(Activity) uses it to detect a move
     * to a different activity.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the injection block so it runs on the first onAttach only, whichever overload gets
     * there first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderInvoiceWebViewInjector injector = (OrderInvoiceWebViewInjector) generatedComponent();
            // The cast throws ClassCastException unless the concrete instance is
            // OrderInvoiceWebViewFragment.
            OrderInvoiceWebViewFragment orderInvoiceWebViewFragment = (OrderInvoiceWebViewFragment) this;
            ApplicationComponentImpl.provideAppData(((ActivityComponent) injector).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must lead to the activity now attaching; otherwise checkState aborts
        // the attach with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            OrderInvoiceWebViewInjector injector = (OrderInvoiceWebViewInjector) generatedComponent();
            OrderInvoiceWebViewFragment orderInvoiceWebViewFragment = (OrderInvoiceWebViewFragment) this;
            ApplicationComponentImpl.provideAppData(((ActivityComponent) injector).singletonComponent);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Checked once without the lock and again inside it, so the manager is created at most
        // once even under concurrent calls.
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
        // Returns null while there is no base context and the fix is enabled; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Puts Hilt's factory in front of the base default factory so ViewModels made without an
        // explicit factory can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
