/*
 * Wires the force-update mobile number dialog into the Hilt graph. The first onAttach stores a
 * context wrapper and calls inject. inject lazily builds the fragment component and sets
 * languageWords on the ForceUpdateMobileNumberSheetFragment subclass from the application
 * component. Later attaches reuse the wrapper and skip injection. The wrapper also serves
 * getContext and the cloned inflater, and ViewModels come from a factory over the default.
 */
package com.elmerio.features.ralbeZaFragment.forceUpdateMobileNumber;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ForceUpdateMobileNumberSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.ElmerioBaseDraggableDialogFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Null until the first attach, and from then on the context that getContext returns.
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
        // Fails with IllegalStateException if a wrapper already exists and resolves to a different
        // activity than this one.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured alongside the wrapper and never recomputed, since this block runs only
            // while contextWrapper is null.
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Protected and overridable, unlike the other members. Both onAttach overloads call it after
     * the context wrapper exists.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the concrete dialog is not a
            // ForceUpdateMobileNumberSheetFragment.
            ForceUpdateMobileNumberSheetFragment ForceUpdateMobileNumberSheetFragment = ((ForceUpdateMobileNumberSheetFragment) this);
            uh.ForceUpdateMobileNumberSheetComponent forceUpdateMobileNumberSheetComponent = (uh.ForceUpdateMobileNumberSheetComponent) generatedComponent();
            // The component is cast to ActivityComponent to reach the application-wide
            // singletonComponent that provides the words.
            ForceUpdateMobileNumberSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent) forceUpdateMobileNumberSheetComponent).singletonComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so that exactly one manager is stored across threads.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // After detach, with the flag off, this returns null instead of handing out the old
        // wrapper.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initContextIfNeeded();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware ViewModels are created from the graph; any others fall through to the
        // superclass factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
