/*
 * Adds Hilt injection to a bottom-sheet fragment base and sets the subclass's languageWords from
 * the singleton component. Either onAttach overload prepares the context wrapper, then on first
 * attach builds the fragment component via generatedComponent and assigns the field. getContext
 * returns the wrapper and the layout inflater is cloned with it. View models are created through
 * Hilt's fragment factory.
 */
package com.elmerio.features.menuTheme.branches;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ApplicationComponentImpl;
import app.di.ActivityComponent;

import events.EditOrRemoveEvent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_EditOrRemoverBranchBottomSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the injection block in both onAttach overloads; nothing here sets it back to false,
     * so later attaches keep the field already set.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements EditOrRemoveEvent and
            // ActivityComponent and this is an EditOrRemoverBranchBottomSheetFragment.
            EditOrRemoveEvent entryPoint = (EditOrRemoveEvent) generatedComponent();
            EditOrRemoverBranchBottomSheetFragment fragment = (EditOrRemoverBranchBottomSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A null wrapper means this is the first attach, so the check passes. Otherwise the
        // wrapper's activity must be the one now attaching, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            EditOrRemoveEvent entryPoint = (EditOrRemoveEvent) generatedComponent();
            EditOrRemoverBranchBottomSheetFragment fragment = (EditOrRemoverBranchBottomSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((ActivityComponent) entryPoint).singletonComponent);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // Built only once, from the context present at that moment; later attaches keep this
            // wrapper.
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
        // Delegates to the single manager created above, so every caller gets the component from
        // the same manager.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the fallback that Hilt's factory delegates to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Returning a clone keeps the superclass inflater unchanged while views inflated here see
        // the wrapped context.
        return li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
    }
}
