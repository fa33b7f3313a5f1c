/*
 * Looks up eight views of fragment_custom_design_categories once, in the constructor, and exposes
 * them as final fields for the categories screen to drive. The language words are held only as a
 * plain field: setLanguageWords stores the reference and touches no view, and executeBindings is
 * empty, so the caller must apply any text taken from the words. setVariable rejects every id, so
 * the words can only be set through the typed setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout fragment_custom_design_categories: the search bar, the top tab menu, the side
 * menu, the categories list with its refresh layout, and the empty state. The language words are
 * the layout's only variable.
 */
public class FragmentCustomDesignCategoriesBinding extends ViewDataBinding {
    public final FrameLayout searchContainer;
    public final CustomSearchView searchView;
    public final TabLayout topMenuElements;
    /**
     * Exposed like the other views, but the binding itself never reads it.
     */
    public final Guideline guideline;
    public final RecyclerView sideMenuElements;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView rvCustomCategories;
    public final EmptyStateView emptyStateCategories;
    /**
     * Null until setLanguageWords is called; no view reads it here.
     */
    private LanguageWords languageWords;

    public FragmentCustomDesignCategoriesBinding(View root) {
        super((Object) null, root, 0);
        this.searchContainer = root.findViewById(R.id.search_container);
        this.searchView = root.findViewById(R.id.search_view);
        this.topMenuElements = root.findViewById(R.id.top_menu_elements);
        this.guideline = root.findViewById(R.id.guideline);
        this.sideMenuElements = root.findViewById(R.id.side_menu_elements);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.rvCustomCategories = root.findViewById(R.id.rv_custom_categories);
        this.emptyStateCategories = root.findViewById(R.id.empty_state_categories);
    }

    public static FragmentCustomDesignCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCustomDesignCategoriesBinding(inflater.inflate(R.layout.fragment_custom_design_categories, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stores the reference only. There is no null check and no invalidate, so passing null
        // clears the field and the views keep their current text.
        this.languageWords = languageWords;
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
