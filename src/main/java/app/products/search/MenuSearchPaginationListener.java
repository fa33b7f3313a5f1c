/*
 * Pagination listener for the menu search list that reports the view model's paging state and asks
 * it for the next page, reusing the text currently in the search field.
 */
package app.products.search;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elmerio.features.menuTheme.search.MenuSearchFragment;

import app.databinding.FragmentMenuSearchBinding;
import app.ui.pagination.LinearPaginationListener;

public final class MenuSearchPaginationListener extends LinearPaginationListener {
    public final MenuSearchFragment fragment;
    public final FragmentMenuSearchBinding binding;
    public final boolean lastPage;
    public final boolean loading;

    public MenuSearchPaginationListener(MenuSearchFragment fragment, LinearLayoutManager layoutManager, FragmentMenuSearchBinding binding) {
        super(layoutManager);
        this.fragment = fragment;
        this.binding = binding;
        // Both flags are read once here, so they report the view model's state as of construction:
        // no next page means last page.
        this.lastPage = fragment.getViewModel().getPagination().getNext() == null;
        this.loading = fragment.getViewModel().loadingMore;
    }

    @Override
    public final boolean isLastPage() {
        return lastPage;
    }

    @Override
    public final boolean isLoading() {
        return loading;
    }

    @Override
    public final void loadMoreItems() {
        // Marks the view model as loading more before the search is issued; a listener constructed
        // afterwards reads this as its loading flag.
        fragment.getViewModel().loadingMore = true;
        // String.valueOf turns a null Editable into the text "null".
        fragment.getViewModel().search(String.valueOf(binding.etSearch.getText()));
    }
}
