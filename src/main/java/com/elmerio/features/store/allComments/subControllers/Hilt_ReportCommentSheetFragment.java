/*
 * Adds dependency injection to the report-comment bottom sheet on top of BaseBottomSheetFragment.
 * Either onAttach overload wraps the host context once. Then, guarded by the injected flag, it
 * builds the fragment component lazily and sets the single languageWords field of
 * ReportCommentSheetFragment from the singleton component. getContext and the layout inflater
 * expose that wrapper so context-based lookups reach this component, and view models come from
 * Hilt's fragment factory. The two onAttach overloads repeat the injection steps, so a change to
 * what is injected must be made in both.
 */
package com.elmerio.features.store.allComments.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import vi.ReportCommentSheetComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ReportCommentSheetFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Volatile so the first, unlocked null check in generatedComponent never sees a half-built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Wrapper around the host context; built once and reused afterwards.
     */
    public ContextWrapper componentManager;
    /**
     * Captured when the wrapper is built; when true, getContext keeps returning the wrapper after
     * detach.
     */
    public boolean disableGetContextFix;
    /**
     * Shared by both onAttach overloads so languageWords is assigned only once per instance.
     */
    public boolean injected = false;

    public Hilt_ReportCommentSheetFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Only the first call wraps; later calls leave the existing wrapper and flag
            // untouched.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, as Fragment does, unless the flag read at wrap time says
        // otherwise.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                // Rechecked inside the lock so two threads racing past the outer check still
                // create one manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            // Flag is set before the lookup, so a repeat call skips the block even if the lookup
            // throws.
            this.injected = true;
            // The component is cast to ActivityComponent to reach singletonComponent; casting this
            // means only ReportCommentSheetFragment may extend the class, or ClassCastException
            // follows.
            ReportCommentSheetComponent component = (ReportCommentSheetComponent) this.generatedComponent();
            ((ReportCommentSheetFragment) this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) component).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A first attach passes with no wrapper; a reattach to an activity other than the wrapped
        // one throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ReportCommentSheetComponent component = (ReportCommentSheetComponent) this.generatedComponent();
            ((ReportCommentSheetFragment) this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) component).singletonComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the fragment-aware wrapper as their context, letting them reach
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed in as the delegate that Hilt's fragment
        // factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
