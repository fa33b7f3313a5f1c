/*
 * Binds a layout holding a map view and a select-location button inside a constraint container.
 * The constructor maps the tree, passes the views to the base class and registers itself.
 * executeBindings only clears the pending bit, because no value drives any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;
import com.google.android.gms.maps.MapView;
import com.elmerio.views.widgets.ElmerioButtonView;

import androidx.databinding.ViewDataBinding;

public final class MapLocationButtonBinding extends BaseMapLocationButtonBinding {

    public long mDirtyFlags = -1L;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The map takes slot 1 and the button slot 2. The constructor casts slot 0 to the
        // container.
        VIEWS_WITH_IDS.put(R.id.map_view, 1);
        VIEWS_WITH_IDS.put(R.id.btn_select_location, 2);
    }

    public MapLocationButtonBinding(View rootView) {
        // 3 slots cover indices 0 to 2.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, VIEWS_WITH_IDS));
    }

    private MapLocationButtonBinding(View rootView, Object[] bindings) {
        super(null, rootView, (ElmerioButtonView) bindings[2], (ConstraintLayout) bindings[0], (MapView) bindings[1]);

        // Clears the tag on the container that mapBindings read.
        this.mapContainer.setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and schedules a pass, which then just zeroes the bits.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
