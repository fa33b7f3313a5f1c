/*
 * Looks up the cart screen's views by id once, at construction, and keeps them in public fields
 * for the fragment to drive. The binding hooks are empty, so nothing is rebound automatically.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.CartTotalView;

/**
 * Binding of layout cart_fragment: the refreshable cart list, its empty state, the loading
 * indicator and the totals section. The words variable is only held.
 */
public class CartFragmentBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeToRefresh;
    public final RecyclerView rvCart;
    public final View layoutEmpty;
    public final ProgressBar pbLoading;
    public final CartTotalView incPrices;

    /**
     * Null until setWords runs; getWords returns the last value stored.
     */
    private LanguageWords mWords;

    public CartFragmentBinding(View root) {
        // Passes no binding component and zero observed fields, which matches the empty hooks
        // below.
        super((Object) null, root, 0);
        // Each lookup searches the view handed in, and an id the layout lacks leaves its field
        // null.
        this.swipeToRefresh = root.findViewById(R.id.swipe_to_refresh);
        this.rvCart = root.findViewById(R.id.rv_cart);
        this.layoutEmpty = root.findViewById(R.id.layout_empty);
        this.pbLoading = root.findViewById(R.id.pb_loading);
        this.incPrices = root.findViewById(R.id.inc_prices);
    }

    public static CartFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the inflated root.
        return new CartFragmentBinding(inflater.inflate(R.layout.cart_fragment, parent, attachToParent));
    }

    public LanguageWords getWords() {
        return mWords;
    }

    public void setWords(LanguageWords words) {
        this.mWords = words;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id with false, so setWords is the only way to set the words.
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
