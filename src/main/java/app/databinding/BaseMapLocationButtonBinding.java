package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioButtonView;
import com.google.android.gms.maps.MapView;

/**
 * Views of the map with its select-location button. {@link MapLocationButtonBinding} fills them;
 * nothing is data bound.
 */
public abstract class BaseMapLocationButtonBinding extends ViewDataBinding {
    public final ElmerioButtonView btnSelectLocation;
    public final ConstraintLayout mapContainer;
    public final MapView mapView;

    protected BaseMapLocationButtonBinding(Object bindingComponent, View root, ElmerioButtonView btnSelectLocation,
            ConstraintLayout mapContainer, MapView mapView) {
        super(bindingComponent, root, 0);
        this.btnSelectLocation = btnSelectLocation;
        this.mapContainer = mapContainer;
        this.mapView = mapView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
