package com.elmerio.features.menuTheme.hostBranches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import app.di.ApplicationComponentImpl;
import app.address.listeners.FragmentComponentImpl;

import lambdas.LambdaEntryPoint;

import jn.b_2;

import rd.j_2;

import v5.a_2;

import xf.l_2;

/**
 * Base for HostBranchesFragment that injects appData once from the application component.
 */
public abstract class Hilt_HostBranchesFragment<VB extends a_2, VM extends BaseViewModel>
        extends BaseFragment<VB, VM> implements b_2 {
    public FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Shared guard so appData is assigned only once across both onAttach overloads.
        if (!injected) {
            injected = true;
            LambdaEntryPoint entryPoint = (LambdaEntryPoint) b();
            HostBranchesFragment fragment = (HostBranchesFragment) this;
            fragment.appData = ApplicationComponentImpl.provideAppData(
                    ((FragmentComponentImpl) entryPoint).applicationComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Stops a retained fragment from reusing a wrapper built for a different activity.
        l_2.y(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            LambdaEntryPoint entryPoint = (LambdaEntryPoint) b();
            HostBranchesFragment fragment = (HostBranchesFragment) this;
            fragment.appData = ApplicationComponentImpl.provideAppData(
                    ((FragmentComponentImpl) entryPoint).applicationComponent);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Captured once with the wrapper and read by getContext while detached.
            hasParentContext = j_2.s0(super.getContext());
        }
    }

    @Override
    public final Object b() {
        // Double-checked creation; without the volatile field another thread could see a partly
        // built manager.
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
        // Detached fragments return null unless hasParentContext was set.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed through ag.a_2.z, so ViewModels created with it go through
        // that call.
        return ag.a_2.z(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a fragment-tied context so views can use the fragment's component.
        return li.cloneInContext(new FragmentContextWrapper(li, this));
    }
}
