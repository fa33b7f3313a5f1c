/*
 * Base for the option selection bottom sheet that hooks Hilt injection into attach. Each onAttach
 * overload wraps the host context once through inject(). On the first attach it then obtains the
 * fragment component from generatedComponent() as session.SelectOptionComponent. getContext()
 * returns the wrapper, onGetLayoutInflater clones the inflater onto a wrapper, and the default
 * ViewModel factory is Hilt's fragment factory.
 */
package com.elmerio.features.store.productOptions.subControllers;

public abstract class Hilt_SelectOptionBottomSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the lock-free null check in generatedComponent is paired with a fully
     * published manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Flips to true on the first attach, so the component lookup below runs once per instance.
     */
    public boolean injected = false;

    /**
     * Holds the wrapped host context; still null before the first attach.
     */
    public android.content.ContextWrapper context;

    public boolean disableGetContextFix;

    @java.lang.Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            session.SelectOptionComponent fragmentEvent = (session.SelectOptionComponent) generatedComponent();
            com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment SelectOptionBottomSheetFragment = (com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment) this;
        }
    }

    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// The check passes when no wrapper exists yet, or when the existing wrapper belongs to the
		// activity now attaching; otherwise it throws IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            session.SelectOptionComponent fragmentEvent = (session.SelectOptionComponent) generatedComponent();
            com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment SelectOptionBottomSheetFragment = (com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment) this;
        }
    }

    public final void inject() {
        if (context == null) {
            // Runs once: later calls find context set and leave both the wrapper and the flag
            // unchanged.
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
            // Only threads that saw null take the lock; the repeated test inside keeps a single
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
        // With no base context and the fix not disabled, callers get null rather than a wrapper
        // around a detached context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return context;
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base one and becomes the default used for this
        // fragment's ViewModels.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(
          android.os.Bundle bundle) {
          android.view.LayoutInflater original = super.onGetLayoutInflater(bundle);
          // The inflater keeps its original but uses a wrapper context, so inflated views resolve
          // injection through this fragment.
          return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
