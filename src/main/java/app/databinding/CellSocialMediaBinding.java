/*
 * Holds the one icon view of a social-media contact cell, found by id once. Callers choose the
 * icon for each contact, and the binding binds and observes nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding of layout cell_social_media: the icon of one social media contact. Nothing is data bound.
 */
public class CellSocialMediaBinding extends ViewDataBinding {
    /**
     * A custom icon widget, so the contact is shown by its icon and not by text.
     */
    public final ElmerioIcons iconView;

    public CellSocialMediaBinding(View root) {
        // No component and zero observed fields, so no data change reaches this cell.
        super((Object) null, root, 0);
        this.iconView = root.findViewById(R.id.icon_view);
    }

    public static CellSocialMediaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view given to the constructor is parent when attachToParent is true.
        return new CellSocialMediaBinding(inflater.inflate(R.layout.cell_social_media, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable is refused.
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
