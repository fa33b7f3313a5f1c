/*
 * Runs when SelectGenderSheetFragment is attached: the parent attaches first, then a context
 * wrapper tied to this sheet is made, then the subclass's fields are filled once from the
 * singleton component. The component manager is built lazily under a per-instance lock and serves
 * both inject and generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts
 * so lookups and inflated views reach the same component.
 */
package com.elmerio.features.store.profile.subControllers;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt's base of SelectGenderSheetFragment: builds the sheet's component and injects the language
 * words.
 */
public abstract class Hilt_SelectGenderSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseSheet<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager made by
     * another thread.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    /**
     * Null until the first initContextIfNeeded call; it is never reset here, so later calls reuse
     * it.
     */
    public android.content.ContextWrapper contextWrapper;

    public boolean disableGetContext;

    public final java.lang.Object componentManagerLock = new java.lang.Object();

    public boolean injected = false;

    @Override
    public final void onAttach(android.content.Context context) {
        // The parent attaches first because initContextIfNeeded reads super.getContext() to build
        // the wrapper.
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    public final void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            // Set before any lookup, so a later onAttach, such as a reattach of the same sheet,
            // skips injection.
            injected = true;
            // The component must be an app.di.ActivityComponent or this cast throws; its
            // singletonComponent supplies the value below.
            app.di.ApplicationComponentImpl singletonComponent = ((app.di.ActivityComponent) generatedComponent()).singletonComponent;
            SelectGenderSheetFragment screen = ((SelectGenderSheetFragment) this);
            screen.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(singletonComponent);
        }
    }

    @Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // Checked again inside the lock so two threads that both passed the first check
                // build only one manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final android.content.Context getContext() {
        // Before attach this returns null; if the flag disabled that check, a wrapper made earlier
        // keeps being returned.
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
        // A new wrapper is made on every call, and the clone inflates views whose context leads
        // back to this sheet's component.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
