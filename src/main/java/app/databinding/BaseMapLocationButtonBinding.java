/*
 * Holds the add-address map, its container and the select-location button. inflate always yields
 * MapLocationButtonBinding, which implements the binding hooks left open here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.google.android.gms.maps.MapView;

/**
 * Views of the map with its select-location button. {@link MapLocationButtonBinding} fills them;
 * nothing is data bound.
 */
public abstract class BaseMapLocationButtonBinding extends ViewDataBinding {
    public final ElmerioButtonView btnSelectLocation;
    public final ConstraintLayout mapContainer;
    /**
     * As a Maps SDK MapView, it draws only after its owner forwards onCreate and the other
     * lifecycle calls; this binding leaves that to its owner.
     */
    public final MapView mapView;

    /**
     * The views are passed in rather than looked up; the binding starts with zero observed fields.
     */
    protected BaseMapLocationButtonBinding(Object bindingComponent, View root, ElmerioButtonView btnSelectLocation,
            ConstraintLayout mapContainer, MapView mapView) {
        super(bindingComponent, root, 0);
        this.btnSelectLocation = btnSelectLocation;
        this.mapContainer = mapContainer;
        this.mapView = mapView;
    }

    /** The binding of layout fragment_add_new_address (the add-address map). */
    public static BaseMapLocationButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MapLocationButtonBinding(inflater.inflate(R.layout.fragment_add_new_address, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is refused, so nothing reaches these views through the generic variable
     * API.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
