/*
 * Wires the default categories fragment into Hilt: generatedComponent builds a
 * FragmentComponentManager on first use, the two onAttach overloads create the context wrapper and
 * then call inject, and inject pulls languageWords from the application component into the
 * concrete DefaultCategoriesFragment. getContext, the default view-model factory and the layout
 * inflater all hand out objects bound to this fragment's component.
 */
package com.elmerio.features.store.categories.subControllers;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import subcategories.DefaultCategoriesFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DefaultCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFixRequired;
    /**
     * Volatile field for the lazy, double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager __androidx_hilt_fragment_view_Model_VMComponentManager;
    public final Object __androidx_hilt_fragment_view_Model_VMComponentLock = new Object();
    public boolean viewModelInjected = false;


    @Override
    public final Context getContext() {
        // Gives null only when there is no host context and the fix flag is off; with it on, the
        // cached wrapper outlives detach.
        if (super.getContext() == null && !contextFixRequired) return null;
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated once with the wrapper; later attaches never refresh it.
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!viewModelInjected) {
            // Guard flag set up front, so injection happens on the first attach only.
            viewModelInjected = true;
            DefaultCategoriesFragment_GeneratedInjector injector = (DefaultCategoriesFragment_GeneratedInjector) generatedComponent();
            DefaultCategoriesFragment fragment = (DefaultCategoriesFragment) this;
            // Both casts apply to the same component object; casting this means the concrete
            // subclass must be DefaultCategoriesFragment.
            ApplicationComponentImpl component = ((ActivityComponent) (injector)).singletonComponent;
            {
                fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(component);
                ApplicationComponentImpl.provideAppData(component);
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

        // Throws IllegalStateException when a wrapper already exists for a different activity, for
        // example a retained instance attached to a recreated activity; a first attach always
        // passes.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Only the first caller to find it null inside the lock creates the manager.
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
        // Hilt's fragment factory is handed the superclass factory as delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a wrapper around the inflater's context and clones the inflater onto it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
