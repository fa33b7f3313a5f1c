/*
 * Base binding for the store host: the constructor takes each view already looked up and stores it
 * in a final field, except appBarLayout, which it finds by id itself. inflate is the one entry
 * point shown; it inflates the layout, optionally attaches it, and constructs the RalbeZaBinding
 * subclass, which supplies the rest. The ads and maintenance sections are ViewStubProxy fields, so
 * their views exist only once those stubs have been inflated.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView;
import com.elmerio.features.ralbeZaFragment.views.CustomBackgroundBottomTabsView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding of layout fragment_host_store, the store theme's host: the app bar with the branch
 * selector, title and icons, the search bar, the tabs' host container, the bottom tabs and the
 * stubs of the ads and the maintenance screen. {@link RalbeZaBinding} binds it.
 */
public abstract class RalbeZaBindingBase extends ViewDataBinding {
    public final CustomBackgroundBottomTabsView bottomTabsBackground;
    public final BottomNavigationView viewBottomNavigation;
    public final ElmerioIcons btnDownload;
    public final ElmerioIcons btnNotifications;
    public final ElmerioIcons btnSearch;
    public final ElmerioIcons btnShare;
    /** The support (Zendesk) button. */
    public final ElmerioIcons icons;
    public final CategoriesAndSearchView categoriesAndSearchView;
    public final AppCompatImageView ivLogo;
    /** Everything but the maintenance screen, hidden while the store is in maintenance. */
    public final ConstraintLayout hostContainer;
    public final Toolbar toolbar;
    public final ConstraintLayout headerLayout;
    /** The branch selector: the current scope's name with an icon. */
    public final ElmerioTextWithIconView titleView;
    public final ElmerioTextView roundedLabel;
    public final ElmerioTextView tvStoreName;
    /** The stub of the app ads. */
    public final ViewStubProxy cellOrderDetails;
    /** The stub of the maintenance screen. */
    public final ViewStubProxy option;
    public final AppBarLayout appBarLayout;

    protected RalbeZaBindingBase(Object bindingComponent, View root, CustomBackgroundBottomTabsView bottomTabsBackground,
            BottomNavigationView viewBottomNavigation, ElmerioIcons btnDownload, ElmerioIcons btnNotifications,
            ElmerioIcons btnSearch, ElmerioIcons btnShare, ElmerioIcons icons,
            CategoriesAndSearchView categoriesAndSearchView, AppCompatImageView ivLogo, ConstraintLayout hostContainer,
            Toolbar toolbar, ConstraintLayout headerLayout, ElmerioTextWithIconView titleView,
            ElmerioTextView roundedLabel, ElmerioTextView tvStoreName, ViewStubProxy cellOrderDetails,
            ViewStubProxy option) {
        // No local fields are observed, so onFieldChange below is never asked to handle a change.
        super(bindingComponent, root, 0);
        this.bottomTabsBackground = bottomTabsBackground;
        this.viewBottomNavigation = viewBottomNavigation;
        this.btnDownload = btnDownload;
        this.btnNotifications = btnNotifications;
        this.btnSearch = btnSearch;
        this.btnShare = btnShare;
        this.icons = icons;
        this.categoriesAndSearchView = categoriesAndSearchView;
        this.ivLogo = ivLogo;
        this.hostContainer = hostContainer;
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.roundedLabel = roundedLabel;
        this.tvStoreName = tvStoreName;
        this.cellOrderDetails = cellOrderDetails;
        this.option = option;
        // Looked up from root rather than passed in, so it is null when the inflated tree has no
        // app_bar_layout.
        this.appBarLayout = root.findViewById(R.id.app_bar_layout);
    }

    public static RalbeZaBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached but with the parent, so the root still gets
        // LayoutParams from that parent.
        View root = inflater.inflate(R.layout.fragment_host_store, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root as the inflated layout rather than the parent; with
            // attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        // The declared return type is the base class, but the object is always a RalbeZaBinding.
        return new RalbeZaBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected.
        return false;
    }
}
