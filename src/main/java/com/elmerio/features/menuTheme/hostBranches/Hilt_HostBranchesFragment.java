/*
 * Adds Hilt injection to a fragment base and sets the subclass's appData from the singleton
 * component. Each onAttach overload builds the context wrapper, then on first attach obtains the
 * fragment component through generatedComponent and assigns the field. The wrapper is returned by
 * getContext and used to clone the layout inflater, so code inside the fragment sees Hilt's
 * context rather than the raw host.
 */
package com.elmerio.features.menuTheme.hostBranches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ApplicationComponentImpl;
import app.di.ActivityComponent;

import lambdas.LambdaEntryPoint;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_HostBranchesFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    /**
     * Volatile so a thread reading it outside componentLock sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Requires the component to implement LambdaEntryPoint and ActivityComponent and this
            // to be a HostBranchesFragment; otherwise ClassCastException is thrown.
            LambdaEntryPoint entryPoint = (LambdaEntryPoint) generatedComponent();
            HostBranchesFragment fragment = (HostBranchesFragment) this;
            fragment.appData = ApplicationComponentImpl.provideAppData(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes on first attach (no wrapper yet) or when the wrapper's activity equals the
        // attaching one; a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Only the first attach assigns appData; nothing here resets injected, so later attaches
        // keep the same value.
        if (!injected) {
            injected = true;
            LambdaEntryPoint entryPoint = (LambdaEntryPoint) generatedComponent();
            HostBranchesFragment fragment = (HostBranchesFragment) this;
            fragment.appData = ApplicationComponentImpl.provideAppData(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Created once from the context current at the first call; the null check makes repeat
            // calls from getContext cheap no-ops.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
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
        // After detach super.getContext() is null; the stored flag then decides between returning
        // null and returning the still-cached wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by Hilt's, so @HiltViewModel classes get their injected
        // constructors.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapper, leaving the superclass's inflater untouched.
        return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
    }
}
