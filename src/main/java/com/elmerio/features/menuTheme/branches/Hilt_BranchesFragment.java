/*
 * Adds Hilt injection to a fragment base and fills the subclass's languageWords, userShared and
 * branchShared from the singleton component. Both onAttach overloads create the context wrapper
 * and then call injectFragmentFields. That method builds the fragment component lazily through
 * generatedComponent and assigns the fields once. getContext and onGetLayoutInflater return that
 * wrapper in place of the raw host context.
 */
package com.elmerio.features.menuTheme.branches;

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

import events.BranchesInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BranchesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM>
        implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Stays true once set, so a second onAttach, or the other overload during the same attach,
     * skips reassignment.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragmentFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, as when the same instance is attached to a new host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragmentFields();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Caches whether the get-context fix flag is disabled; getContext uses it once the
            // host context is gone.
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragmentFields() {
        if (!injected) {
            injected = true;
            // The casts need the component to implement both BranchesInjector and
            // ActivityComponent and this to be a BranchesFragment; either mismatch throws
            // ClassCastException.
            BranchesInjector entryPoint = (BranchesInjector) generatedComponent();
            BranchesFragment fragment = (BranchesFragment) this;
            // The singleton component is read once and reused for all three fields.
            ApplicationComponentImpl singletonC = ((ActivityComponent) entryPoint).singletonComponent;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonC);
            fragment.userShared = singletonC.provideUserShared();
            fragment.branchShared = ApplicationComponentImpl.provideSessionStore(singletonC);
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
        // Returns null only when the host context is gone and the fix flag is enabled; otherwise
        // the wrapper is created on demand and returned.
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
