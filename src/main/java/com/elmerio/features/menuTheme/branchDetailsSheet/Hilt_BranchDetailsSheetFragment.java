/*
 * Adds Hilt injection to a sheet fragment base and fills the subclass's languageWords from the
 * singleton component. On attach, the context wrapper is built first. The fragment component is
 * then created lazily by generatedComponent, and the field is set once under the injected flag.
 * getContext and onGetLayoutInflater hand out that wrapper rather than the raw host context.
 */
package com.elmerio.features.menuTheme.branchDetailsSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseSheetViewFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import branch.CategoriesShared;

import app.di.ApplicationComponentImpl;
import app.di.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BranchDetailsSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseSheetViewFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the assignment and never cleared here, so the field is filled at most once per
     * instance even if both onAttach overloads run.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement both this entry-point type and ActivityComponent, and
            // this must be a BranchDetailsSheetFragment; otherwise the casts throw
            // ClassCastException.
            CategoriesShared entryPoint = (CategoriesShared) generatedComponent();
            BranchDetailsSheetFragment fragment = (BranchDetailsSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails when an earlier wrapper points at another activity. For example, if the fragment
        // was attached first to A and now to B, findActivity returns A, A != B, and
        // IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CategoriesShared entryPoint = (CategoriesShared) generatedComponent();
            BranchDetailsSheetFragment fragment = (BranchDetailsSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking on the volatile field: only the first callers take the lock,
            // and the inner check keeps a second thread from building another manager.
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
        // When the host context is gone, null is returned unless the fix flag is disabled, in
        // which case the cached wrapper is still handed out.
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
