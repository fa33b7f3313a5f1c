package com.elmerio.features.menuTheme.branchDetailsSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import branch.CategoriesShared;

import app.di.ApplicationComponentImpl;
import app.address.listeners.FragmentComponentImpl;

import jn.b_2;

import rd.j_2;

import v5.a_2;

import xf.l_2;

/**
 * Base for BranchDetailsSheetFragment that builds its Hilt component and injects languageWords
 * once, on the first onAttach overload that runs.
 */
public abstract class Hilt_BranchDetailsSheetFragment<VB extends a_2, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements b_2 {
    public FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The injected flag makes injection run at most once even though both onAttach overloads
        // can fire for the same attach.
        if (!injected) {
            injected = true;
            CategoriesShared entryPoint = (CategoriesShared) b();
            BranchDetailsSheetFragment fragment = (BranchDetailsSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((FragmentComponentImpl) entryPoint).applicationComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must resolve to the same activity as the existing wrapper, so a retained
        // fragment moved to a new activity fails here instead of keeping a stale context.
        l_2.y(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            CategoriesShared entryPoint = (CategoriesShared) b();
            BranchDetailsSheetFragment fragment = (BranchDetailsSheetFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(
                    ((FragmentComponentImpl) entryPoint).applicationComponent);
        }
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            // Recorded once, together with the wrapper, so getContext can still answer after the
            // base context is gone.
            hasParentContext = j_2.s0(super.getContext());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock stops two threads from creating separate components.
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
        // Returns null only when the fragment is detached and hasParentContext is false; otherwise
        // the Hilt wrapper is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ag.a_2.z(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context tied to this fragment, so view-level injection resolves
        // through it.
        return li.cloneInContext(new FragmentContextWrapper(li, this));
    }
}
