/*
 * Gives a contact bottom-sheet fragment base the Hilt plumbing: a context wrapper, a lazily built
 * fragment component and a Hilt view-model factory. On first attach the component is built through
 * generatedComponent and cast to ContactSheetEntryPoint, but no field is assigned. getContext and
 * onGetLayoutInflater return the wrapper instead of the host context.
 */
package com.elmerio.features.menuTheme.contactRestaurantSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import contactsheet.ContactSheetEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ContactRestaurantBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach and never cleared here, so the component lookup in onAttach runs
     * once per instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            // Calling generatedComponent below still forces the fragment component into existence
            // on first attach. The casts throw ClassCastException if the component or this object
            // has the wrong type.
            injected = true;
            // This fragment has no fields to inject
            ContactSheetEntryPoint entryPoint = (ContactSheetEntryPoint) generatedComponent();
            ContactRestaurantBottomSheetFragment fragment = (ContactRestaurantBottomSheetFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects re-attachment to a different activity. With a wrapper over activity A and an
        // attach to B, findActivity yields A and IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // This fragment has no fields to inject
            ContactSheetEntryPoint entryPoint = (ContactSheetEntryPoint) generatedComponent();
            ContactRestaurantBottomSheetFragment fragment = (ContactRestaurantBottomSheetFragment) this;
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Caches whether the get-context fix flag is disabled, which decides if getContext
            // keeps returning the wrapper once the host context is gone.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read avoids the lock after creation, and the inner
        // check stops two threads from both creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // When detached with the fix enabled, this returns null; otherwise the wrapper is lazily
        // created and returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
    }
}
