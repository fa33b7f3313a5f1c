/*
 * Abstract base for the orders screen: the constructor finds the tabs, refresh layout, list, login
 * button and the two empty-state views once from the root, and setLanguageWords writes the login
 * word at once through TextBindingAdapter. Subclasses supply inflation and the rest of the binding
 * hooks.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmptyStateView;
import com.google.android.material.tabs.TabLayout;

import adapters.TextBindingAdapter;

/**
 * Base binding of layout fragment_orders: the orders and pending orders tabs, the refreshable list,
 * the login prompt and the empty state. The language words, when set, give the login button its
 * word (blocks.header "login", as FragmentWishListBinding reads it).
 */
public abstract class OrdersBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final SwipeRefreshLayout layoutRefreshSwipe;
    public final RecyclerView ordersList;
    public final Button btnLogin;
    public final EmptyStateView mustLoginView;
    public final EmptyStateView productCategoryEmptyState;

    /** The language words of the screen. */
    protected LanguageWords mLanguageWords;

    protected OrdersBinding(View root) {
        // No binding component and no observable fields are registered.
        super((Object) null, root, 0);
        this.tabLayout = root.findViewById(com.badrsystems.lahmetak.R.id.tab_layout);
        this.layoutRefreshSwipe = root.findViewById(com.badrsystems.lahmetak.R.id.layout_refresh_swipe);
        this.ordersList = root.findViewById(com.badrsystems.lahmetak.R.id.orders_list);
        this.btnLogin = root.findViewById(com.badrsystems.lahmetak.R.id.btn_login);
        this.mustLoginView = root.findViewById(com.badrsystems.lahmetak.R.id.must_login_view);
        this.productCategoryEmptyState = root.findViewById(com.badrsystems.lahmetak.R.id.product_category_empty_state);
    }

    /**
     * Returns the words last set, or null before the first call.
     */
    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;
        LanguageWords.ElmerioHashMap header = blocks != null ? blocks.getHeader() : null;
        // Only the login button takes a word from the language words here.
        TextBindingAdapter.setText(this.btnLogin, header != null ? header.get("login") : null);
    }
}
