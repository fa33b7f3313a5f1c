package com.elmerio.features.menuTheme.contactRestaurantSheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.elmerio.bases.BaseBottomSheetFragment;
import com.elmerio.bases.BaseViewModel;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper;

import contactsheet.ContactSheetEntryPoint;

import jn.b_2;

import rd.j_2;

import v5.a_2;

import xf.l_2;

/**
 * Base for ContactRestaurantBottomSheetFragment; it sets up the Hilt context and component but
 * assigns no fields.
 */
public abstract class Hilt_ContactRestaurantBottomSheetFragment<VB extends a_2, VM extends BaseViewModel>
        extends BaseBottomSheetFragment<VB, VM> implements b_2 {
    public FragmentContextWrapper contextWrapper;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // The component is still built once here, during the first attach, although nothing is
        // read from it.
        if (!injected) {
            injected = true;
            // This fragment has no fields to inject
            ContactSheetEntryPoint entryPoint = (ContactSheetEntryPoint) b();
            ContactRestaurantBottomSheetFragment fragment = (ContactRestaurantBottomSheetFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach whose activity differs from that of the existing wrapper.
        l_2.y(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // This fragment has no fields to inject
            ContactSheetEntryPoint entryPoint = (ContactSheetEntryPoint) b();
            ContactRestaurantBottomSheetFragment fragment = (ContactRestaurantBottomSheetFragment) this;
        }
    }

    public final void initContextWrapper() {
        // The wrapper and hasParentContext are set together, once, and reused for all later
        // getContext calls.
        if (contextWrapper == null) {
            contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            hasParentContext = j_2.s0(super.getContext());
        }
    }

    @Override
    public final Object b() {
        // Volatile read plus synchronized recheck ensure only one component manager is ever
        // created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null is returned only when detached and no parent context was recorded.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ag.a_2.z(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater li = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that resolves through this fragment's component.
        return li.cloneInContext(new FragmentContextWrapper(li, this));
    }
}
