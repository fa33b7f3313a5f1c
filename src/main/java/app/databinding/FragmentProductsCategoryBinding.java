/*
 * Builds the handles for the category products screen. The refresh layout, the products list and
 * the empty state are found by id, and the sorting bar goes through two nested wrappers,
 * SortingView and its SortingViewBinding, which titles the grid and list tabs as soon as it is
 * created. The language words are only stored; no view reads them here. All data binding hooks are
 * no-ops.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.tapView.TabView;

/**
 * Binding of layout fragment_products_category: the sorting bar with the grid/list tabs, the
 * products list under pull to refresh and the empty state. The language words are only kept.
 */
public class FragmentProductsCategoryBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView productsRecycler;
    /**
     * Typed as TextView, so the layout's empty_state view must be a TextView or the assignment
     * throws ClassCastException.
     */
    public final TextView emptyState;
    public final SortingView sortingView;
    private LanguageWords languageWords;

    public FragmentProductsCategoryBinding(View root) {
        super((Object) null, root, 0);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.productsRecycler = root.findViewById(R.id.products_recycler);
        this.emptyState = root.findViewById(R.id.empty_state);
        // The wrapper runs its own lookups, so a missing sorting_view id makes tab titling throw
        // NullPointerException during construction.
        this.sortingView = new SortingView(root.findViewById(R.id.sorting_view));
    }

    public static FragmentProductsCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentProductsCategoryBinding(inflater.inflate(R.layout.fragment_products_category, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stores the reference only: no view changes and no invalidate.
        this.languageWords = languageWords;
    }

    /** The sorting bar; its views are reached through [binding]. */
    public static final class SortingView {
        public final LinearLayout root;
        /**
         * Created from the same root, so binding.sortingView and root are the same view.
         */
        public final SortingViewBinding binding;

        SortingView(LinearLayout root) {
            this.root = root;
            this.binding = new SortingViewBinding(root);
        }
    }

    /** Views of the sorting bar: the bar itself (it opens the sort options) and the grid/list tabs,
     * titled here. */
    public static final class SortingViewBinding {
        public final LinearLayout sortingView;
        public final TabView sortingTabs;

        SortingViewBinding(LinearLayout root) {
            this.sortingView = root;
            // Searched inside the bar only, so the id must belong to the bar's subtree.
            this.sortingTabs = root.findViewById(R.id.sorting_tabs);
            // Tab 0 is the grid and tab 1 the list; the saved layout picks the selected one.
            this.sortingTabs.setTitles(new ArrayList<>(Arrays.asList("\u25A6", "\u2630")), false, true);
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
