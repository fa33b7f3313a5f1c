/*
 * Resolves the maintenance screen's logo, illustration, texts and social button from an already
 * inflated maintenance view so the screen can fill them. Unlike the data bindings beside it, this
 * is a plain view binding: it inflates nothing, keeps the given view as its root, and has no bind
 * steps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.MaintenanceView;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Binding of layout view_store_maintenance: the store logo, the maintenance illustration, its title and
 * message and the social button of the store's maintenance screen (MaintenanceView, its root).
 */
public class ViewStoreMaintenanceBinding implements ViewBinding {
    private final MaintenanceView root;
    public final ImageView storeLogo;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final ElmerioButtonView openSocial;

    /**
     * The constructor is private, so bind is the only way to create the binding. Every lookup
     * starts from the maintenance view, which must already contain these ids.
     */
    private ViewStoreMaintenanceBinding(MaintenanceView root) {
        this.root = root;
        this.storeLogo = root.findViewById(R.id.store_logo);
        this.ivIcon = root.findViewById(R.id.iv_icon);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvDescription = root.findViewById(R.id.tv_description);
        this.openSocial = root.findViewById(R.id.open_social);
    }

    /** The binding of the inflated maintenance screen [root]. */
    public static ViewStoreMaintenanceBinding bind(MaintenanceView root) {
        return new ViewStoreMaintenanceBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
