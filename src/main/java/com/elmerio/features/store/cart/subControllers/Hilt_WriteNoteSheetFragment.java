/*
 * Connects the note sheet bottom sheet to Hilt: a lazily created FragmentComponentManager supplies
 * the component, each onAttach overload builds the context wrapper and then injects, and
 * getContext, the view-model factory and the layout inflater hand out objects tied to that
 * component. Component, wrapper and injected field are each set up at most once per instance.
 */
package com.elmerio.features.store.cart.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import cart.WriteNoteSheetFragment_GeneratedInjector;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

/**
 * Base for the note sheet that wraps its Context in a Hilt ContextWrapper and fills
 * languageWords once, on first attach.
 */
public abstract class Hilt_WriteNoteSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean contextFixRequired;
    public final Object __androidx_hilt_fragment_view_Model_VMComponentLock = new Object();
    public boolean viewModelInjected = false;

    @Override
    public final Context getContext() {
        // With no host context and the flag false this returns null; with the flag true, a wrapper
        // built earlier is still returned after detach.
        if (super.getContext() == null && !contextFixRequired) return null;
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when the wrapper is first built; true when Hilt reports its getContext fix
            // disabled.
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!viewModelInjected) {
            // Set before resolving, so a later onAttach, or both overloads in one attach, skip
            // injection.
            viewModelInjected = true;
            WriteNoteSheetFragment_GeneratedInjector injector = ((WriteNoteSheetFragment_GeneratedInjector) generatedComponent());
            WriteNoteSheetFragment fragment = (WriteNoteSheetFragment) this;
            // The same component object is cast to the injector type and to ActivityComponent; the
            // cast of this fails for any concrete class other than WriteNoteSheetFragment.
            ApplicationComponentImpl component = ((ActivityComponent) (injector)).singletonComponent;
            {
                fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(component);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();

    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach; afterwards the wrapper's activity must be the new activity
        // itself, so a retained fragment attached to another activity throws.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                " should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Checked again inside the lock so two threads cannot each create a manager; volatile lets
        // other threads see it fully built.
        if (componentManager == null) {
            synchronized (__androidx_hilt_fragment_view_Model_VMComponentLock) {
                if (this.componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone get a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
