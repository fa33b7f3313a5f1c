/*
 * Declares the location section's views (the detect button, the map, the location text, the title
 * and the subtitle) and a language-words field. The field is protected so that
 * LocationSectionBinding's binding pass can read it and label these views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

/**
 * Views and variable of the location section: the detect-location button, the map, the location
 * text, the section title and subtitle, with the language words as the one variable.
 * {@link LocationSectionBinding} fills them and runs the binding passes.
 */
public abstract class BaseLocationSectionBinding extends ViewDataBinding {
    public final MaterialButton locationButton;
    public final MapView mapView;
    public final ElmerioTextWithIconView tvLocation;
    public final ElmerioTextView tvSectionSubtitle;
    public final ElmerioTextView tvSectionTitle;

    protected LanguageWords words;

    /**
     * The views come in from the subclass already found, and the binding starts with zero observed
     * fields. The MapView draws no map until its owner forwards the lifecycle calls that the Maps
     * SDK needs.
     */
    protected BaseLocationSectionBinding(Object bindingComponent, View root, MaterialButton locationButton,
            MapView mapView, ElmerioTextWithIconView tvLocation, ElmerioTextView tvSectionSubtitle,
            ElmerioTextView tvSectionTitle) {
        super(bindingComponent, root, 0);
        this.locationButton = locationButton;
        this.mapView = mapView;
        this.tvLocation = tvLocation;
        this.tvSectionSubtitle = tvSectionSubtitle;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable id is accepted here, so the words reach the binding only through the subclass.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
