/*
 * Finds the search field, the cart button, the refresh layout, the list and the empty state once,
 * then applies the language words directly in setLanguageWords instead of through generated
 * binding code. Two lookup chains feed two views: blocks then header gives the hint, and pages
 * then cart gives the cart label, each chain stopping at its first null. The other hooks are
 * empty, so the labels change only when that setter runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

/**
 * Binding of layout fragment_menu_search: the search field, the cart button and the refreshable
 * result list, with the languageWords variable, which gives the search field its hint (blocks.header
 * "search_placeholder", as the store's search view reads it) and the cart button its word
 * (pages.cart "cart").
 */
public class FragmentMenuSearchBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final ConstraintLayout clCart;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final View emptyState;

    private LanguageWords languageWords;

    public FragmentMenuSearchBinding(View root) {
        super((Object) null, root, 0);
        this.etSearch = root.findViewById(R.id.et_search);
        // The cart label tv_cart is not kept as a field; the setter finds it inside this container
        // on every call.
        this.clCart = root.findViewById(R.id.cl_cart);
        this.refreshLayout = root.findViewById(R.id.refresh_layout);
        this.list = root.findViewById(R.id.list);
        this.emptyState = root.findViewById(R.id.empty_state);
    }

    public static FragmentMenuSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMenuSearchBinding(inflater.inflate(R.layout.fragment_menu_search, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        LanguageWords.BlocksWords blocks = (languageWords != null) ? languageWords.getBlocks() : null;
        LanguageWords.ElmerioHashMap header = (blocks != null) ? blocks.getHeader() : null;
        LanguageWords.PagesWords pages = (languageWords != null) ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap cart = (pages != null) ? pages.getCart() : null;
        // Unlike the intro binding, this writes even when a section is missing, so a null words
        // object clears the hint.
        this.etSearch.setHint((header != null) ? header.get("search_placeholder") : null);
        ((TextView) this.clCart.findViewById(R.id.tv_cart)).setText((cart != null) ? cart.get("cart") : null);
        // Overridden as a no-op below, so this schedules nothing; the views were already updated
        // above.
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
