/*
 * Hooks the subcategories fragment into Hilt: generatedComponent lazily creates a single
 * FragmentComponentManager, the onAttach overloads build the context wrapper and then inject
 * languageWords into the concrete SubCategoriesFragment, and getContext, the view-model factory
 * and the layout inflater return objects tied to that component.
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
import subcategories.SubCategoriesFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_SubCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFixRequired;
    /**
     * Volatile so generatedComponent's unlocked read sees a completely built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * True after the first inject and never reset.
     */
    public boolean componentInjected = false;

    @Override
    public final Context getContext() {
        // Returns null once detached unless the fix flag is set, then keeps returning the first
        // wrapper.
        if (super.getContext() == null && !contextFixRequired) return null;
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Fixed at wrapper creation from the library setting.
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void inject() {
        if (!componentInjected) {
            // Raised before resolving, so the second onAttach overload in the same attach does
            // nothing.
            componentInjected = true;
            SubCategoriesFragment_GeneratedInjector injector = (SubCategoriesFragment_GeneratedInjector) generatedComponent();
            SubCategoriesFragment fragment = (SubCategoriesFragment) this;
            // singletonComponent on the activity-level component gives application-wide bindings;
            // the cast of this above needs a SubCategoriesFragment.
            ApplicationComponentImpl component = ((ActivityComponent) injector).singletonComponent;
            {
                fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(component);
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
        // Passes when no wrapper exists; otherwise the activity behind the wrapper must be this
        // very activity, else the retention message is thrown.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked on componentLock, so concurrent first calls still produce one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper for this fragment so inflated views resolve through
        // its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
