/*
 * Base for the product option bottom sheet that wires in Hilt injection when the fragment
 * attaches. Either onAttach overload first builds a context wrapper through inject(). On the first
 * attach only, it fetches the fragment component from generatedComponent() and sets languageWords
 * on the ProductOptionSheetFragment subclass from the singleton component. getContext() returns
 * that wrapper, and onGetLayoutInflater builds its inflater on a similar wrapper, so lookups and
 * inflated views go through the fragment's component. ViewModels default to Hilt's fragment
 * factory layered over the base factory.
 */
package com.elmerio.features.store.productOptions;

public abstract class Hilt_ProductOptionSheetFragment<VB extends androidx.viewbinding.ViewBinding, VM extends com.elmerio.bases.BaseViewModel> extends com.elmerio.bases.BaseBottomSheetFragment<VB, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null test in generatedComponent sees a manager that another thread
     * has fully built.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

    public final java.lang.Object componentLock = new java.lang.Object();

    /**
     * Set on the first attach, so a later attach does not assign languageWords again.
     */
    public boolean injected = false;

    /**
     * Null until the first inject(); the onAttach(Activity) check compares its activity with the
     * incoming one.
     */
    public android.content.ContextWrapper context;

    public boolean disableGetContextFix;

    @java.lang.Override
    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            productoptions.FragmentEvent fragmentEvent = (productoptions.FragmentEvent) generatedComponent();
            com.elmerio.features.store.productOptions.ProductOptionSheetFragment ProductOptionSheetFragment = (com.elmerio.features.store.productOptions.ProductOptionSheetFragment) this;
            ProductOptionSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
        }
    }

    @java.lang.Override
    public final void onAttach(android.app.Activity activity) {
		super.onAttach(activity);
		// Passes when no wrapper exists yet; on a repeat attach it passes only if the wrapper
		// resolves to this same activity, and otherwise throws IllegalStateException.
		dagger.hilt.internal.Preconditions.checkState(context == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            productoptions.FragmentEvent fragmentEvent = (productoptions.FragmentEvent) generatedComponent();
            com.elmerio.features.store.productOptions.ProductOptionSheetFragment ProductOptionSheetFragment = (com.elmerio.features.store.productOptions.ProductOptionSheetFragment) this;
            ProductOptionSheetFragment.languageWords = app.di.ApplicationComponentImpl.provideLanguageWords(((app.di.ActivityComponent)fragmentEvent).singletonComponent);
        }
    }

    public final void inject() {
        if (context == null) {
            // Guarded by the null test, so the wrapper and the flag below are computed once, from
            // the base context present at attach time.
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
            // The second null test under the lock stops two threads that both saw null from
            // creating two managers.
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
        // Once the base context is gone, for example after detach, this returns null instead of
        // the old wrapper unless the flag read in inject() is set.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        inject();
        return context;
    }

    @java.lang.Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory, so ViewModels requested without an explicit factory are built by
        // Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @java.lang.Override
    public final android.view.LayoutInflater onGetLayoutInflater(
          android.os.Bundle bundle) {
          android.view.LayoutInflater original = super.onGetLayoutInflater(bundle);
          // The clone's context wraps the original inflater, so views inflated for this sheet
          // resolve injection through this fragment.
          return original.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(original, this));
    }
}
