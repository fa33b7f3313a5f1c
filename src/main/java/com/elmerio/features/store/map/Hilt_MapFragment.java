/*
 * Prepares MapFragment, a bottom sheet, for injection and supplies it with wrapped contexts.
 * Either onAttach overload calls the base attach and builds the wrapper once through
 * ensureContextWrapper. Then, guarded by injected, it sets languageWords and settings from the
 * singleton component reached through generatedComponent. Before going on, the Activity overload
 * also checks that any wrapper left by an earlier attach belongs to the same activity.
 */
package com.elmerio.features.store.map;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.di.ActivityComponent;
import app.di.ApplicationComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of MapFragment: fills its injected fields from the app's component on attach and gives
 * it the app's view model factory. Only that class may extend it.
 */
public abstract class Hilt_MapFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBottomSheetFragment<VB, VM> implements GeneratedComponentManager {
    /**
     * Null until the first generatedComponent call; read without the lock after that.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    /**
     * Decides whether getContext still hands out the wrapper once the base context is gone.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads and never reset, so the fields keep their first values for
     * the life of the instance.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so super.getContext() is already the attached context when
        // the wrapper is built.
        ensureContextWrapper();
        // Both onAttach overloads may run for one attach, so the flag keeps the fields from being
        // provided twice.
        if (!this.injected) {
            this.injected = true;
            // The activity-level component exposes the singletonComponent from which both fields
            // below are provided.
            ApplicationComponentImpl app = ((ActivityComponent) generatedComponent()).singletonComponent;
            MapFragment fragment = (MapFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(app);
            // settings comes from provideAppSetting and is the second of the two fields this base
            // fills.
            fragment.settings = ApplicationComponentImpl.provideAppSetting(app);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper runs, so the check sees only a wrapper left by an
        // earlier attach. On a first attach it is null and the check passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper bound to the old
        // one; this check fails fast instead of leaking it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ApplicationComponentImpl app = ((ActivityComponent) generatedComponent()).singletonComponent;
            MapFragment fragment = (MapFragment) this;
            fragment.languageWords = ApplicationComponentImpl.provideLanguageWords(app);
            fragment.settings = ApplicationComponentImpl.provideAppSetting(app);
        }
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Created once and reused; later attaches keep the first base context, which is why
            // the activity check above exists.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the first context only and never updated on later attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes the unlocked read see a fully built
        // manager, and the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix disabled, a detached fragment reports a null context like a plain Fragment;
        // with it enabled, the stale wrapper is returned instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            // Reached only when the base context is null and disableGetContextFix is false;
            // otherwise the wrapper is built if missing and returned.
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass's default factory alongside this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the wrapper as their context, so they can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
