/*
 * Gives the categories fragment its Hilt wiring: generatedComponent lazily creates one
 * FragmentComponentManager, both onAttach overloads build the context wrapper and then inject, and
 * inject copies languageWords and appData from the application component into the concrete
 * CategoriesFragment. getContext, the view-model factory and the layout inflater are all routed
 * through the same component.
 */
package com.elmerio.features.store.categories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import categories.CategoriesFragment_GeneratedInjector;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFixRequired;
    /**
     * Volatile because generatedComponent reads it outside the lock in its double-checked
     * creation.
     */
    public volatile FragmentComponentManager __androidx_hilt_fragment_view_Model_VMComponentManager;
    public final Object __androidx_hilt_fragment_view_Model_VMComponentLock = new Object();
    public boolean viewModelInjected = false;

    @Override
    public final Context getContext() {
        // Null only when the host context is gone and the fix flag is false; otherwise the first
        // wrapper built stays in use, even after detach.
        if (super.getContext() == null && !contextFixRequired) return null;
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Taken from the library flag once, at the same moment the wrapper is created.
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!viewModelInjected) {
            // Flipped before any provider runs, so repeat attaches never reassign the two fields.
            viewModelInjected = true;
            CategoriesFragment_GeneratedInjector injector = (CategoriesFragment_GeneratedInjector) generatedComponent();
            CategoriesFragment fragment = (CategoriesFragment) this;
            // Application-wide bindings come from singletonComponent on the activity-level
            // component; the cast of this requires the concrete class to be CategoriesFragment.
            ApplicationComponentImpl component = ((ActivityComponent) injector).singletonComponent;
            {
                fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(component);
                fragment.appData = ApplicationComponentImpl.provideAppData(component);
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
        // The first attach passes since no wrapper exists yet; later, an activity other than the
        // one behind the stored wrapper makes this throw IllegalStateException with the retention
        // message.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments" +
                        " should not be retained.");
        initializeComponentContext();
        inject();
    }


    @Override
    public final Object generatedComponent() {
        // Fast path without locking; the inner null check makes creation happen only once under
        // contention.
        if (__androidx_hilt_fragment_view_Model_VMComponentManager == null) {
            synchronized (__androidx_hilt_fragment_view_Model_VMComponentLock) {
                if (this.__androidx_hilt_fragment_view_Model_VMComponentManager == null) {
                    __androidx_hilt_fragment_view_Model_VMComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return __androidx_hilt_fragment_view_Model_VMComponentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context wraps the inflater's own, so inflated views see this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }



}
