/*
 * Concrete header binding. It maps ten views from the inflated root, passes six of them to
 * MainHeaderBinding, and reads the app bar, the fragment host and the main view into locals that
 * are then dropped. It has no variables or observable fields, so setVariable and onFieldChange
 * both return false. executeBindings only resets the flag that invalidateAll raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.badrsystems.lahmetak.R;
import com.google.android.material.appbar.AppBarLayout;

public final class MainHeaderBindingImpl extends MainHeaderBinding  {

    /**
     * Maps each view id to its slot in the bindings array: 1 through 9. Slot 0 is left for the
     * root.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.app_bar_layout, 1);
        VIEW_INDEXES.put(R.id.toolbar_container, 2);
        VIEW_INDEXES.put(R.id.toolbar, 3);
        VIEW_INDEXES.put(R.id.tv_tile, 4);
        VIEW_INDEXES.put(R.id.iv_logo, 5);
        VIEW_INDEXES.put(R.id.btn_contact_us, 6);
        VIEW_INDEXES.put(R.id.btn_search, 7);
        VIEW_INDEXES.put(R.id.main_view, 8);
        VIEW_INDEXES.put(R.id.main_branches_host_fragment, 9);
    }
    /**
     * Starts at -1 so a pending rebind is reported from construction onward; the constructor's
     * invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public MainHeaderBindingImpl(View root) {
        // 10 slots: ids 1 to 9 from VIEW_INDEXES, plus slot 0, which is the root
        // CoordinatorLayout.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, VIEW_INDEXES));
    }
    private MainHeaderBindingImpl(View root, Object[] bindings) {
        // Slot numbers follow VIEW_INDEXES: 6 and 7 are the contact and search buttons, 5 the
        // logo, 3 the toolbar, 2 its container and 4 the title.
        super(null, root, ((com.elmerio.views.widgets.ElmerioIcons) bindings[6])
            , ((com.elmerio.views.widgets.ElmerioIcons) bindings[7])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[5])
            , ((androidx.appcompat.widget.Toolbar) bindings[3])
            , ((android.widget.LinearLayout) bindings[2])
            , ((com.elmerio.views.widgets.ElmerioTextView) bindings[4])
            );
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        FragmentContainerView hostFragmentView = (FragmentContainerView) bindings[9];
        ConstraintLayout mainView = (ConstraintLayout) bindings[8];
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind. With no bound expressions, that rebind
        // only clears the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids belong to this layout, so every call reports that the variable was not
        // set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change here ever requires a rebind.
        return false;
    }
}
