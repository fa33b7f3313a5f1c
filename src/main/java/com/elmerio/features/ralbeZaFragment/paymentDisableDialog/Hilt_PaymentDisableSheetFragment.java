/*
 * Attaches the payment-disable dialog to the Hilt graph. The first onAttach builds a wrapper
 * around the host context, then inject. inject creates the fragment component on first use and
 * sets languageWords on the PaymentDisableSheetFragment subclass. The wrapper is reused by
 * getContext and by the cloned layout inflater, and the ViewModel factory extends the superclass
 * default with Hilt support.
 */
package com.elmerio.features.ralbeZaFragment.paymentDisableDialog;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_PaymentDisableSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.ElmerioBaseDraggableDialogFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Marked volatile so the double-checked creation in generatedComponent publishes a fully
     * constructed manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public final java.lang.Object componentManagerLock = new java.lang.Object();

    /**
     * Once true it is never reset, so a detached and reattached dialog keeps the values from its
     * first injection.
     */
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
        // Reattaching to a different activity throws IllegalStateException; attaching to the same
        // activity again passes.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            // The first non-null wrapper stays for the life of the instance; the factory is called
            // again only while the field is null.
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Protected and not final, so a subclass may replace it. onAttach still calls it after
     * initContextIfNeeded.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            PaymentDisableSheetFragment PaymentDisableSheetFragment = ((PaymentDisableSheetFragment) this);
            vh.PaymentDisableSheetComponent paymentDisableSheetComponent = (vh.PaymentDisableSheetComponent) generatedComponent();
            // languageWords comes from the application-wide component, reached by casting the
            // fragment component to ActivityComponent.
            PaymentDisableSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent) paymentDisableSheetComponent).singletonComponent);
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
        // A detached dialog with the flag off gets null here; with the flag on, it keeps getting
        // the earlier wrapper.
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
        // Views inflated for this dialog receive a context bound to its component instead of only
        // the activity's.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
