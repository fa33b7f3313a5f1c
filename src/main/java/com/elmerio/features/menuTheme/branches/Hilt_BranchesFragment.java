package com.elmerio.features.menuTheme.branches;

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

import events.FragmentEvent;

import jn.b_2;

import rd.j_2;

import v5.a_2;

import xf.l_2;

/**
 * Base for BranchesFragment that injects languageWords, userShared and branchShared from the
 * application component exactly once.
 */
public abstract class Hilt_BranchesFragment<VB extends a_2, VM extends BaseViewModel> extends BaseFragment<VB, VM>
        implements b_2 {
    public FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Both onAttach overloads call this, and the injected flag keeps the second call from
        // injecting again.
        injectFragmentFields();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Fails fast when a wrapper already exists for a different activity, which is what a
        // retained fragment would cause.
        l_2.y(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragmentFields();
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            hasParentContext = j_2.s0(super.getContext());
        }
    }

    public final void injectFragmentFields() {
        if (!injected) {
            injected = true;
            FragmentEvent entryPoint = (FragmentEvent) b();
            BranchesFragment fragment = (BranchesFragment) this;
            // All three fields come from the same application component, so they share its
            // singletons.
            ApplicationComponentImpl singletonC = ((FragmentComponentImpl) entryPoint).applicationComponent;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(singletonC);
            fragment.userShared = singletonC.provideUserShared();
            // branchShared is filled from provideSessionStore.
            fragment.branchShared = ApplicationComponentImpl.provideSessionStore(singletonC);
        }
    }

    @Override
    public final Object b() {
        // The volatile field plus the lock guarantee a single FragmentComponentManager even under
        // concurrent first calls.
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
        // While detached, the result is null unless hasParentContext was set when the wrapper was
        // created.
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
        // Wraps the inflater so views inflated by this fragment see the fragment-scoped context.
        return li.cloneInContext(new FragmentContextWrapper(li, this));
    }
}
