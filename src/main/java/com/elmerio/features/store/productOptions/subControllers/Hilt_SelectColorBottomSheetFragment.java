/*
 * Base for the color selection bottom sheet that sets up Hilt injection at attach time. Both
 * onAttach overloads call inject() to build a context wrapper once. On the first attach they then
 * take the component from generatedComponent(), cast it to session.BranchShared, and assign
 * languageWords on the SelectColorBottomSheetFragment subclass from the singleton component. The
 * wrapper is what getContext() hands out and what the layout inflater is cloned onto. The default
 * ViewModel factory goes through Hilt's fragment factory.
 */
package com.elmerio.features.store.productOptions.subControllers;

public abstract class Hilt_SelectColorBottomSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees it non-null in generatedComponent also sees the constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Guards the one-time field assignment in both onAttach overloads.
     */
    public boolean injected = false;

    public android.content.ContextWrapper context;

    /**
     * Read once in inject() and consulted by getContext() once the base context becomes null.
     */
    public boolean disableGetContextFix;

    @java.lang.Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            session.BranchShared fragmentEvent = (session.BranchShared) generatedComponent();
            com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment SelectColorBottomSheetFragment = (com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment) this;
            SelectColorBottomSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
        }
    }

    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// On a first attach context is still null and the check passes. A later attach to a
		// different activity throws IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            session.BranchShared fragmentEvent = (session.BranchShared) generatedComponent();
            com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment SelectColorBottomSheetFragment = (com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment) this;
            SelectColorBottomSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
        }
    }

    public final void inject() {
        if (context == null) {
            // Only the first call builds the wrapper, so a repeat attach keeps the wrapper from
            // the original base context.
            context = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Lazily creates the component manager and returns its generated component.
     */
    @java.lang.Override
    public final java.lang.Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is missing, and the
            // inner test prevents a second instance.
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
        // Returns null after the base context is lost, unless the fix is disabled, in which case
        // it returns the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return context;
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels obtained without an explicit factory come from Hilt's fragment factory,
        // falling back to the base factory passed here.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(
          android.os.Bundle bundle) {
          android.view.LayoutInflater original = super.onGetLayoutInflater(bundle);
          // Clones the inflater onto a wrapper of itself, so inflated views can find this
          // fragment's component.
          return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
