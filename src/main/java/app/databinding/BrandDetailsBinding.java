/*
 * Holds the brand-details views and the language-words variable for a concrete subclass to fill,
 * and its static inflate builds that subclass over a freshly inflated layout. Callers set the
 * words with setLanguageWords, which stores them and marks every binding as pending so the next
 * binding pass reads them again. The base observes no fields, so onFieldChange never asks for a
 * rebind, and setVariable reports every variable id as unhandled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;

/**
 * Base binding of layout fragment_brand_details, the products of a brand: the product grid
 * ({@code recyclerView}, id rv_products) in its swipe-to-refresh layout and the empty-state view,
 * titled from the languageWords variable. {@link FragmentBrandDetailsBinding} binds it.
 */
public abstract class BrandDetailsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyStateView emptyStateView;

    /**
     * Null until setLanguageWords runs; getLanguageWords returns whatever was stored last.
     */
    protected LanguageWords mLanguageWords;

    protected BrandDetailsBinding(View root, ConstraintLayout rootLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefresh, EmptyStateView emptyStateView, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyStateView = emptyStateView;
    }

    public static BrandDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout's own root rather than the
        // parent, and a non-null parent still supplies that root's layout params.
        View root = inflater.inflate(R.layout.fragment_brand_details, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBrandDetailsBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // invalidateAll flags all bindings as pending, so the next binding pass reads the new
        // words instead of skipping the views as up to date.
        invalidateAll();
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
