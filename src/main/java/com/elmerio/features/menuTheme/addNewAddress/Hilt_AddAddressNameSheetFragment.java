/*
 * Prepares the address-name bottom sheet for dependency injection. The first onAttach wraps the
 * host context once and runs inject. inject builds the fragment component on demand and sets the
 * sheet's languageWords from the application-wide component. getContext hands out the stored
 * wrapper, and the layout inflater is cloned over a fragment-bound wrapper. The ViewModel factory
 * adds Hilt support on top of the superclass default.
 */
package com.elmerio.features.menuTheme.addNewAddress;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_AddAddressNameSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Built once on the first attach and reused afterwards; null means no attach has happened yet.
     */
    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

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
        // Throws IllegalStateException if a wrapper already exists and resolves to a different
        // activity than the one now attaching.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper; it decides whether getContext still answers
            // after the fragment detaches.
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Protected and not final, so a subclass may override it. Both onAttach overloads call
     * whichever version the object has.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            AddAddressNameSheetFragment AddAddressNameSheetFragment = ((AddAddressNameSheetFragment) this);
            app.address.listeners.AddAddressNameSheetComponent addAddressNameSheetComponent = (app.address.listeners.AddAddressNameSheetComponent) generatedComponent();
            // The fragment component is cast to ActivityComponent to reach singletonComponent, the
            // application-wide component that supplies the words.
            AddAddressNameSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent) addAddressNameSheetComponent).singletonComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again under the lock so only one manager is ever stored, even if two
                // threads pass the outer check together.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Example: once detached, the base context is null and the flag is off, so callers get
        // null instead of a stale wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt-aware ViewModels can be built from the graph; other
        // ViewModels fall back to the superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
