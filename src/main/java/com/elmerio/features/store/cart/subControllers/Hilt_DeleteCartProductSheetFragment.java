/*
 * Prepares DeleteCartProductSheetFragment, a bottom-sheet subclass, for Hilt. Either onAttach
 * overload wraps the host context and gets the fragment component from a lazily made manager. On
 * the first attach it sets languageWords from that component's singletonComponent. getContext then
 * returns the wrapper, the layout inflater is cloned onto it, and the default view-model factory
 * is wrapped by Hilt's fragment factory.
 */
package com.elmerio.features.store.cart.subControllers;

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

import cartsheets.DeleteCartProductComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_DeleteCartProductSheetFragment<VB extends ViewBinding, VM extends BaseViewModel>
  extends BaseBottomSheetFragment<VB, VM>
  implements GeneratedComponentManager
{
  /**
   * Volatile so the unlocked null check in generatedComponent sees a manager fully published by
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;
  public ContextWrapper contextWrapper;
  /**
   * Holds Hilt's fix-disabled flag; when true, getContext returns the wrapper even once the base
   * context is null.
   */
  public boolean contextRetained;
  public final Object componentLock = new Object();
  public boolean injected = false;
  
  @Override
  public final void onAttach(Context paramContext)
  {
    super.onAttach(paramContext);
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      // The object is also read as an ActivityComponent for its singletonComponent, and this must
      // be a DeleteCartProductSheetFragment, or a cast throws.
      DeleteCartProductComponent component = (DeleteCartProductComponent)generatedComponent();
      ((DeleteCartProductSheetFragment)this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent)component).singletonComponent);
    }
  }
  
  @Override
  public final void onAttach(Activity paramActivity)
  {
    super.onAttach(paramActivity);
    ContextWrapper localContextWrapper = contextWrapper;
    boolean bool;
    // The check fails only when an existing wrapper's activity differs from the new activity, and
    // checkState then throws.
    if ((localContextWrapper != null) && (FragmentComponentManager.findActivity(localContextWrapper) != paramActivity)) {
      bool = false;
    } else {
      bool = true;
    }
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected)
    {
      injected = true;
      DeleteCartProductComponent component = (DeleteCartProductComponent)generatedComponent();
      ((DeleteCartProductSheetFragment)this).languageWords = ApplicationComponentImpl.provideLanguageWords(((ActivityComponent)component).singletonComponent);
    }
  }
  
  public final void initContextWrapper()
  {
    if (contextWrapper == null)
    {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextRetained = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
  
  @Override
  public final Object generatedComponent()
  {
    // Double-checked locking keeps manager creation to one, even if two threads arrive while it is
    // still null.
    if (componentManager == null) {
      synchronized (componentLock)
      {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }
  
  @Override
  public final Context getContext()
  {
    // Returns null for a detached fragment when the fix is enabled; otherwise returns the wrapper,
    // built here if attach has not done it.
    if ((super.getContext() == null) && (!contextRetained)) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }
  
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    ViewModelProvider.Factory localFactory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getFragmentFactory(this, localFactory);
  }
  
  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle paramBundle)
  {
    LayoutInflater localLayoutInflater = super.onGetLayoutInflater(paramBundle);
    // Views inflated through the clone see a wrapper tied to this fragment rather than the host
    // context.
    return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
  }
}
