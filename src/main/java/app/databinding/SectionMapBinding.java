/*
 * Finds the five views of an inflated section_map layout and, once given the screen's language
 * words, labels the set-location button from them. Nothing else is bound. The generic variable and
 * rebind hooks do nothing, so setLanguageWords is the only path from data to a view, and it writes
 * the button straight away.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_map: a location option's title and description, the map preview, the chosen place and the set-location button.
 */
public class SectionMapBinding extends ViewDataBinding {
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionTitle;
    public final com.elmerio.views.widgets.ElmerioTextView tvSectionSubtitle;
    /**
     * The map view is only found here. Nothing in this class forwards lifecycle calls to it, so
     * its owner must.
     */
    public final com.google.android.gms.maps.MapView mapView;
    public final com.elmerio.views.widgets.ElmerioTextWithIconView tvLocation;
    public final com.google.android.material.button.MaterialButton btnSetLocation;

    public SectionMapBinding(View root) {
        super((Object) null, root, 0);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.tvSectionSubtitle = root.findViewById(R.id.tv_section_subtitle);
        this.mapView = root.findViewById(R.id.map_view);
        this.tvLocation = root.findViewById(R.id.tv_location);
        this.btnSetLocation = root.findViewById(R.id.btn_set_location);
    }

    /**
     * Inflates with no parent, so the layout's root gets no layout params from a parent and is
     * returned detached.
     */
    public static SectionMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SectionMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionMapBinding(inflater.inflate(R.layout.section_map, parent, attachToParent));
    }

    /** The language words of the screen; they title the set-location button. */
    public com.elmerio.models.LanguageWords languageWords;

    /**
     * Assigning the public field directly skips this method and leaves the button text unchanged.
     * The lookup walks pages, then cart, then the detect_location key; a null at any step passes
     * null to the text adapter.
     */
    public void setLanguageWords(com.elmerio.models.LanguageWords languageWords) {
        this.languageWords = languageWords;
        // The same word as the first commit's LocationSectionBinding reads for this button.
        com.elmerio.models.LanguageWords.PagesWords pages = (languageWords != null) ? languageWords.getPages() : null;
        com.elmerio.models.LanguageWords.ElmerioHashMap cart = (pages != null) ? pages.getCart() : null;
        adapters.TextBindingAdapter.setText(this.btnSetLocation, (cart != null) ? cart.get("detect_location") : null);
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
