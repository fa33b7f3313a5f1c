/*
 * Binds the main store screen, with its toolbar, location and title texts, action icons, category
 * and search view, fragment container, bottom navigation and two view stubs. Its only own binding
 * work is shaping one label when invalidateAll has set bit 1; each pass then flushes the pending
 * bindings of whichever stubs have been inflated. hasPendingBindings reports only this binding's
 * flags, not the stubs'.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import com.badrsystems.lahmetak.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import app.support.ShapeBindingAdapter;

public final class RalbeZaBinding extends RalbeZaBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_view, 2);
        sViewsWithIds.put(R.id.toolbar_container, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.toolbar_barrier, 6);
        sViewsWithIds.put(R.id.tv_tile, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.btn_notifications, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.btn_download, 12);
        sViewsWithIds.put(R.id.categories_and_search_view, 13);
        sViewsWithIds.put(R.id.app_ads_container, 14);
        sViewsWithIds.put(R.id.vs_app_ads, 15);
        sViewsWithIds.put(R.id.nav_host_store, 16);
        sViewsWithIds.put(R.id.bg_bottom_navigation, 17);
        sViewsWithIds.put(R.id.bottom_navigation, 18);
        sViewsWithIds.put(R.id.btn_zendesk, 19);
        sViewsWithIds.put(R.id.vs_maintenance, 20);
    }

    public long dirtyFlags;

    public RalbeZaBinding(View view) {
        // 21 slots: the id table fills 2 to 20, leaving slot 0 for the root and slot 1 for a view
        // found by its binding tag.
        this(view, ViewDataBinding.mapBindings(null, view, 21, null, sViewsWithIds));
    }

    private RalbeZaBinding(View view, Object[] bindings) {
        // The stubs are wrapped in ViewStubProxy so that their inflated bindings can be reached
        // later through getBinding().
        super(null, view, (CustomBackgroundBottomTabsView) bindings[17], (BottomNavigationView) bindings[18], (ElmerioIcons) bindings[12], (ElmerioIcons) bindings[10], (ElmerioIcons) bindings[9], (ElmerioIcons) bindings[11], (ElmerioIcons) bindings[19], (CategoriesAndSearchView) bindings[13], (AppCompatImageView) bindings[8], (ConstraintLayout) bindings[2], (Toolbar) bindings[4], (ConstraintLayout) bindings[3], (ElmerioTextWithIconView) bindings[5], (ElmerioTextView) bindings[1], (ElmerioTextView) bindings[7], new ViewStubProxy((ViewStub) bindings[15]), new ViewStubProxy((ViewStub) bindings[20]));
        this.dirtyFlags = -1L;
        FrameLayout appAdsContainer = (FrameLayout) bindings[14];
        FragmentContainerView navRalbeZa = (FragmentContainerView) bindings[16];
        Barrier toolbarBarrier = (Barrier) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag left on this view once mapBindings has placed it.
        this.roundedLabel.setTag(null);
        // Points each stub wrapper back to this binding.
        this.cellOrderDetails.setContainingBinding(this);
        this.option.setContainingBinding(this);
        view.setTag(R.id.dataBinding,this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock, so a bit set by another thread during this pass waits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The shape uses only a colour resource and constants, so it is redrawn only when bit 1 is
        // set, which invalidateAll does.
        if ((dirtyFlags & 1L) != 0) {
            // The colour is read through the label's own context each time this block runs.
            ShapeBindingAdapter.setShape(this.roundedLabel, ViewDataBinding.getColorFromResource(this.roundedLabel, R.color.light_border), 0f, 0, 160f, 0f, 0f, 0f, 0f, 0);
        }
        // run the pending bindings of the inflated stub layouts
        if (this.cellOrderDetails.getBinding() != null) {
            // Runs on every pass whether or not this binding had flags set, so a child with
            // pending work is flushed whenever the parent executes.
            this.cellOrderDetails.getBinding().executePendingBindings();
        }
        // A stub that has not been inflated has a null binding and is skipped.
        if (this.option.getBinding() != null) {
            this.option.getBinding().executePendingBindings();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stub bindings are not consulted, so pending work inside an inflated stub does not
            // make this return true.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class checks, so every rebind it requests is a full one.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
