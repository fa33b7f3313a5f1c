/*
 * Supplies Hilt wiring for the custom design categories fragment: one lazily created
 * FragmentComponentManager backs generatedComponent, both onAttach overloads build the context
 * wrapper before injecting, and inject sets languageWords on the concrete
 * CustomDesignCategoriesFragment from the application component. The view-model factory and the
 * layout inflater are tied to the same component.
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
import subcategories.CustomDesignCategoriesFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CustomDesignCategoriesFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public boolean contextFixRequired;
    /**
     * Read unlocked by generatedComponent, so volatile is needed for the double-checked creation
     * to show other threads a fully built manager.
     */
    public volatile FragmentComponentManager __androidx_hilt_fragment_view_Model_VMComponentManager;
    public final Object __androidx_hilt_fragment_view_Model_VMComponentLock = new Object();
    public boolean viewModelInjected = false;

    @Override
    public final Context getContext() {
        // Returns null for a detached fragment unless the fix flag is set, in which case the
        // cached wrapper is handed back.
        if (super.getContext() == null && !contextFixRequired) return null;
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            // Recorded only on first wrapper creation, from the library's getContext fix setting.
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!viewModelInjected) {
            // Set first, so a second call from the other onAttach overload returns without
            // touching the fields.
            viewModelInjected = true;
            CustomDesignCategoriesFragment_GeneratedInjector injector = (CustomDesignCategoriesFragment_GeneratedInjector) generatedComponent();
            CustomDesignCategoriesFragment fragment = (CustomDesignCategoriesFragment) this;
            // The component is read through both its injector type and ActivityComponent;
            // singletonComponent holds application-scoped providers.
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

        // With a wrapper already stored, the activity it leads to must be the one now attaching;
        // otherwise this throws rather than rebuilding the wrapper.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Outer check skips the lock after creation; inner check keeps a racing thread from making
        // a second manager.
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
        // Wraps the superclass factory inside Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped for this fragment instead of the bare inflater
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
