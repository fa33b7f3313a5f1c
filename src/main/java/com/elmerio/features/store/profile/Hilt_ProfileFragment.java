/*
 * Base for the profile fragment that performs Hilt injection when the fragment attaches. Both
 * onAttach overloads first call the private inject() to wrap the host context once, then
 * injectFragment(). On the first attach, injectFragment() reads the component as
 * profile.CategoriesShared and sets languageWords on the ProfileFragment subclass. It also calls
 * provideAppData on the singleton component. The wrapper feeds getContext() and the cloned layout
 * inflater, and ViewModels default to Hilt's fragment factory.
 */
package com.elmerio.features.store.profile;

public abstract class Hilt_ProfileFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked check in generatedComponent never sees a partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * One-shot flag for injectFragment(); repeat attaches leave languageWords as first set.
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
		// Passes on first attach while context is null; later it requires the wrapper's activity
		// to match, otherwise it throws IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectFragment();
    }

    /**
     * Private here, so only this class's attach and getContext paths build the wrapper.
     */
    private void inject() {
        if (context == null) {
            context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!injected) {
            injected = true;
            profile.CategoriesShared fragmentEvent = (profile.CategoriesShared) generatedComponent();
            com.elmerio.features.store.profile.ProfileFragment ProfileFragment = (com.elmerio.features.store.profile.ProfileFragment) this;
            ProfileFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
            app.di.ApplicationComponentImpl.provideAppData(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
        }
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // Locking happens only while the manager is unset; the second test prevents a
            // duplicate.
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
        // Returns null once the base context is gone, unless the fix was reported disabled in
        // inject().
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return context;
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory for ViewModels created without an
        // explicit factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(
          android.os.Bundle bundle) {
          android.view.LayoutInflater original = super.onGetLayoutInflater(bundle);
          // Views inflated for this fragment see a wrapper context, so injection resolves through
          // the fragment's component.
          return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
