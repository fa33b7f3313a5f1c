/*
 * Finds the container, the categories bar and the search view of the store home's top area. It
 * always inflates detached and attaches only when a parent exists. No expressions are bound, so
 * configuring both views is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView;
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView;

/**
 * Binding of layout view_categories_and_search: the categories bar and the search field of the
 * store home's assistant bar. Nothing is data bound.
 */
public class ViewCategoriesAndSearchBinding extends ViewDataBinding {
    public final LinearLayout containerLayout;
    public final CategoriesHomePageView categoriesView;
    public final CustomSearchView customSearchView;

    public ViewCategoriesAndSearchBinding(View root) {
        // Zero observed fields and no binding component, because the layout binds nothing.
        super((Object) null, root, 0);
        this.containerLayout = root.findViewById(R.id.container_layout);
        this.categoriesView = root.findViewById(R.id.categories_view);
        this.customSearchView = root.findViewById(R.id.custom_search_view);
    }

    public static ViewCategoriesAndSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the binding's root is always this layout, even after it is added
        // to the parent.
        View root = inflater.inflate(R.layout.view_categories_and_search, parent, false);
        // The parent check means a null parent with attachToParent true leaves the view detached
        // instead of failing.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new ViewCategoriesAndSearchBinding(root);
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
