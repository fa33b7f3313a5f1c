/*
 * Finds the six app bar views of fragment_host_branches once, at construction, and hands them to
 * the host fragment as final fields. The layout's nav host gets no field here. Every binding hook
 * is a no-op because the layout declares no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;

/**
 * Binding of layout fragment_host_branches: the branch choice's app bar (logo or title, the contact
 * and search buttons) above its nav host (nav_host_branches). Nothing is data bound.
 */
public class FragmentHostBranchesBinding extends ViewDataBinding {
    public final LinearLayout toolbarContainer;
    public final Toolbar toolbar;
    /**
     * The logo and the title share the bar, and the binding sets the visibility of neither, so the
     * caller chooses which one shows.
     */
    public final ImageView ivLogo;
    public final TextView tvTile;
    public final ElmerioIcons contactButton;
    public final ElmerioIcons searchButton;

    public FragmentHostBranchesBinding(View root) {
        // Zero local fields, so no observable is watched and onFieldChange is never triggered.
        super((Object) null, root, 0);
        this.toolbarContainer = root.findViewById(R.id.toolbar_container);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.ivLogo = root.findViewById(R.id.iv_logo);
        this.tvTile = root.findViewById(R.id.tv_tile);
        this.contactButton = root.findViewById(R.id.contact_button);
        this.searchButton = root.findViewById(R.id.search_button);
    }

    /**
     * With attachToParent true, the view passed to the constructor is the parent, and each lookup
     * searches that parent.
     */
    public static FragmentHostBranchesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHostBranchesBinding(inflater.inflate(R.layout.fragment_host_branches, parent, attachToParent));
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
