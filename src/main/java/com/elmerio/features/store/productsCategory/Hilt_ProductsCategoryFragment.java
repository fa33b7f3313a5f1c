/*
 * Base for the products category screen fragment that wires Hilt injection into attach. Both
 * onAttach overloads call inject() to wrap the host context once, then injectFragment(). On the
 * first call, injectFragment() takes the component as productscategory.ProductsCategoryComponent
 * and sets languageWords on the ProductsCategoryFragment subclass. It also calls provideUserShared
 * on the singleton component. getContext(), the layout inflater and the default ViewModel factory
 * all route through Hilt's managers.
 */
package com.elmerio.features.store.productsCategory;

public abstract class Hilt_ProductsCategoryFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes the manager safely
     * to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Makes injectFragment() act only once, even though both onAttach overloads call it.
     */
    public boolean injected = false;

    public android.content.ContextWrapper context;

    public boolean disableGetContextFix;

    @java.lang.Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        injectFragment();
    }

    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// No wrapper yet means the check passes; a wrapper tied to another activity makes it throw
		// IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectFragment();
    }

    public final void inject() {
        if (context == null) {
            // The wrapper and flag come from the base context at the first attach and are not
            // rebuilt.
            context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        // Called from both attach paths; the flag keeps languageWords from being reassigned on a
        // second attach.
        if (!injected) {
            injected = true;
            productscategory.ProductsCategoryComponent fragmentEvent = (productscategory.ProductsCategoryComponent) generatedComponent();
            com.elmerio.features.store.productsCategory.ProductsCategoryFragment ProductsCategoryFragment = (com.elmerio.features.store.productsCategory.ProductsCategoryFragment) this;
            ProductsCategoryFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
            ((app.di.ActivityComponent)fragmentEvent).singletonComponent.provideUserShared();
        }
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // The inner null test under the lock keeps two racing threads from each constructing a
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @java.lang.Override
    public final android.content.Context getContext() {
        // After detach the base context is null, so this returns null unless the fix flag is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return context;
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default ViewModels for this fragment go through Hilt's fragment factory wrapped around
        // the base factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(
          android.os.Bundle bundle) {
          android.view.LayoutInflater original = super.onGetLayoutInflater(bundle);
          // The inflater is cloned onto a wrapper, so views inflated for this fragment resolve
          // injection through it.
          return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
