/*
 * Builds the restaurant host's view handles from fragment_host_menu in one pass. The app bar views
 * are looked up directly, while the maintenance block is wrapped in the nested MaintenanceLayout,
 * which runs its own lookups inside that block's root. Searching inside the block keeps ids such
 * as tv_title scoped to the maintenance screen. Callers switch between mainView and
 * maintenanceLayout.root themselves; the binding never changes visibility.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_host_menu: the restaurant host's app bar (logo or title, back, search and settings buttons, loading bar), its content and the maintenance screen shown instead of it. Nothing is data bound.
 */
public class FragmentHostMenuBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TextView btnBack;
    public final ImageView ivLogo;
    public final TextView tvTile;
    public final TextView btnSearch;
    public final TextView btnSettings;
    public final LinearProgressIndicator progressIndicator;
    public final View mainView;
    /**
     * Never null itself; its inner fields come from lookups inside the maintenance_layout view.
     */
    public final MaintenanceLayout maintenanceLayout;

    public FragmentHostMenuBinding(View root) {
        super((Object) null, root, 0);
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.btnBack = root.findViewById(R.id.btn_back);
        this.ivLogo = root.findViewById(R.id.iv_logo);
        this.tvTile = root.findViewById(R.id.tv_tile);
        this.btnSearch = root.findViewById(R.id.btn_search);
        this.btnSettings = root.findViewById(R.id.btn_settings);
        this.progressIndicator = root.findViewById(R.id.progress_indicator);
        this.mainView = root.findViewById(R.id.main_view);
        // Wrapped right away, so if maintenance_layout is missing, the nested constructor's first
        // lookup throws NullPointerException and construction fails.
        this.maintenanceLayout = new MaintenanceLayout(root.findViewById(R.id.maintenance_layout));
    }

    public static FragmentHostMenuBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root is the layout's own top view and the caller
        // attaches it later.
        return inflate(inflater, null, false);
    }

    public static FragmentHostMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHostMenuBinding(inflater.inflate(R.layout.fragment_host_menu, parent, attachToParent));
    }

    /** The maintenance screen: the store logo, an illustration, the texts and the social button. */
    public static final class MaintenanceLayout {
        public final View root;
        public final ImageView ivStoreLogo;
        public final ImageView ivMaintenance;
        public final TextView tvTitle;
        public final TextView tvMessage;
        public final TextView btnSocial;

        /**
         * Package-private, so only the outer binding creates it. Lookups start at this block's
         * root, so views with the same id elsewhere on the screen are not matched.
         */
        MaintenanceLayout(View root) {
            this.root = root;
            this.ivStoreLogo = root.findViewById(R.id.iv_store_logo);
            this.ivMaintenance = root.findViewById(R.id.iv_maintenance);
            this.tvTitle = root.findViewById(R.id.tv_title);
            this.tvMessage = root.findViewById(R.id.tv_message);
            this.btnSocial = root.findViewById(R.id.btn_social);
        }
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
