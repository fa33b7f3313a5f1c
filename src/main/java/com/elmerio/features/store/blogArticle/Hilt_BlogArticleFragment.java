/*
 * Adds dependency injection to the blog article fragment on top of BaseFragment. On the first
 * attach, through either onAttach overload, it wraps the host context. It then builds the fragment
 * component lazily and copies languageWords from the singleton component into BlogArticleFragment,
 * guarded so this runs once. The wrapper is returned by getContext and installed in the layout
 * inflater, so lookups from views reach the same component. View models pass through Hilt's
 * fragment factory. Both onAttach overloads repeat the injection block, so changes to it must be
 * made twice.
 */
package com.elmerio.features.store.blogArticle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

import wi.BlogArticleFragmentComponent;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BlogArticleFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Taken from the context when the wrapper is built; lets getContext return the wrapper even
     * when detached.
     */
    public boolean disableGetContextFix;
    /**
     * Created lazily under componentManagerLock; volatile so readers outside the lock see a
     * complete object.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * Prevents a second injection when both onAttach overloads run, or when the fragment is
     * attached again.
     */
    public boolean injected = false;
    public final Object componentManagerLock = new Object();
    /**
     * The host context wrapped once; every later getContext call returns this same instance.
     */
    public ContextWrapper componentManager;

    public Hilt_BlogArticleFragment() {
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Depends on super.onAttach having run, so super.getContext() is the host context now
            // attached.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            // Set first so that re-entry or a later attach never repeats the assignment.
            this.injected = true;
            // The component is cast to ActivityComponent for its singletonComponent; the cast of
            // this restricts subclasses to BlogArticleFragment, or ClassCastException is thrown.
            BlogArticleFragmentComponent component = (BlogArticleFragmentComponent) this.generatedComponent();
            ((BlogArticleFragment) this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) component).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // No wrapper yet means a first attach and passes; otherwise the wrapped activity must
        // equal the new one, or IllegalStateException is thrown.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            BlogArticleFragmentComponent component = (BlogArticleFragmentComponent) this.generatedComponent();
            ((BlogArticleFragment) this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent) component).singletonComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            // Double-checked locking: the inner check stops a second manager when two threads both
            // saw null outside.
            synchronized(this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached, matching Fragment, unless the flag read at wrap time disables that.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureComponentManager();
            return this.componentManager;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives new views the wrapper as context, so they can find this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default view model factory is wrapped by Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
