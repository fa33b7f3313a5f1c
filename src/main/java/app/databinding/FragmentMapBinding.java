/*
 * Looks up the map, the search container and the confirm button once, at construction. MapView
 * needs its lifecycle calls forwarded by its owner, and this binding forwards none. All data
 * binding hooks are no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import com.google.android.gms.maps.MapView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_map: the map, the place search box over it and the confirm button. Nothing is data bound.
 */
public class FragmentMapBinding extends ViewDataBinding {
    public final MapView mapView;
    /**
     * Only a FrameLayout: the binding places nothing in it, so the caller must add the search
     * view.
     */
    public final FrameLayout searchContainer;
    public final Button confirmButton;

    public FragmentMapBinding(View root) {
        super((Object) null, root, 0);
        this.mapView = root.findViewById(R.id.map_view);
        this.searchContainer = root.findViewById(R.id.search_container);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the returned root is the layout's own top view, not yet
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static FragmentMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMapBinding(inflater.inflate(R.layout.fragment_map, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
