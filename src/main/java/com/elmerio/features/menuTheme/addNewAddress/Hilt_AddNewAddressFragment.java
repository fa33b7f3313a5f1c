/*
 * Sets up dependency injection for the add-new-address screen. The first onAttach creates a
 * context wrapper and calls inject. inject obtains the fragment component through the lazily built
 * manager, then assigns appSetting and languageWords from the shared application component. Both
 * are written to the AddNewAddressFragment subclass. The stored wrapper backs getContext and the
 * cloned inflater, and ViewModels come from a factory layered over the default.
 */
package com.elmerio.features.menuTheme.addNewAddress;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AddNewAddressFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created lazily by generatedComponent and never replaced afterwards.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    /**
     * Guards only the creation of componentManager; the other fields are written on the attach
     * path without it.
     */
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
        // A second attach to another activity fails here with IllegalStateException. The first
        // attach, or a reattach to the same activity, passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        // Wraps the base context only once; later calls keep the first wrapper even if the base
        // context has changed since.
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // Set before the cast and provider calls, so injection runs at most once per instance,
        // even if it fails partway.
        if (!injected) {
            injected = true;
            app.address.listeners.AddNewAddressFragmentComponent addNewAddressFragmentComponent = (app.address.listeners.AddNewAddressFragmentComponent) generatedComponent();
            // Throws ClassCastException if the concrete fragment is not an AddNewAddressFragment.
            AddNewAddressFragment addNewAddressFragment = ((AddNewAddressFragment) this);
            // Both values come from the same application-wide component reached through the
            // ActivityComponent cast.
            app.di.ApplicationComponentImpl singletonComponent = ((app.di.ActivityComponent) addNewAddressFragmentComponent).singletonComponent;
            addNewAddressFragment.appSetting = app.di.ApplicationComponentImpl.provideAppSetting(singletonComponent);
            addNewAddressFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(singletonComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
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
        // Returns null only when the base context is gone and the flag is off; otherwise the
        // wrapper is created if needed and returned.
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
        // Inflated views get a context tied to this fragment's component instead of one tied only
        // to the activity.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
