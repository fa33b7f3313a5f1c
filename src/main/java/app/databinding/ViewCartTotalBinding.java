/*
 * Looks up the cart total's text and six buttons, and binds one variable, languageWords, directly
 * in its setter. Each button word comes from a null-safe chain through the language words. The
 * other lifecycle hooks are empty, so the words change only when the setter is called again.
 * tvTotal is never written here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;

import adapters.TextBindingAdapter;

/**
 * Binding of layout view_cart_total: the cart total, the coupon buttons and the checkout button.
 * The languageWords variable gives the buttons their words when it is set; the remove-coupon
 * button's word is set by CartTotalView.
 */
public class ViewCartTotalBinding extends ViewDataBinding {
    public final TextView tvTotal;
    public final Button btnAddCoupon;
    public final Button btnRemoveCoupon;
    public final Button btnAddToCart;
    public final Button btnSpecialPrice;
    public final Button btnExchangePoints;
    public final Button btnCancelExchange;

    /**
     * Holds the last value passed to the setter, including null, for the getter.
     */
    private LanguageWords mLanguageWords;

    public ViewCartTotalBinding(View root) {
        super((Object) null, root, 0);
        this.tvTotal = root.findViewById(R.id.tv_total);
        this.btnAddCoupon = root.findViewById(R.id.btn_add_coupon);
        this.btnRemoveCoupon = root.findViewById(R.id.btn_remove_coupon);
        this.btnAddToCart = root.findViewById(R.id.btn_add_to_cart);
        this.btnSpecialPrice = root.findViewById(R.id.btn_special_price);
        this.btnExchangePoints = root.findViewById(R.id.btn_exchange_points);
        this.btnCancelExchange = root.findViewById(R.id.btn_cancel_exchange);
    }

    public static ViewCartTotalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated detached and attached by hand, so the root is the cart total layout and
        // never the parent.
        View root = inflater.inflate(R.layout.view_cart_total, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return new ViewCartTotalBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stored before any lookup, so a null argument still replaces the previous value.
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap cart = pages != null ? pages.getCart() : null;
        // Loyalty words come from a separate map, so exchange_points depends on getLoyaltyProgram
        // while the other four words depend on getCart.
        LanguageWords.ElmerioHashMap loyaltyProgram = pages != null ? pages.getLoyaltyProgram() : null;
        // Example: if getPages() returns null, both cart and loyaltyProgram are null and all five
        // buttons receive null.
        TextBindingAdapter.setText(this.btnAddCoupon, cart != null ? cart.get("add_coupon") : null);
        TextBindingAdapter.setText(this.btnExchangePoints, loyaltyProgram != null ? loyaltyProgram.get("exchange_points") : null);
        TextBindingAdapter.setText(this.btnCancelExchange, cart != null ? cart.get("cancel_exchange") : null);
        TextBindingAdapter.setText(this.btnSpecialPrice, cart != null ? cart.get("request_price_quote") : null);
        // The checkout word is the one that goes on btnAddToCart.
        TextBindingAdapter.setText(this.btnAddToCart, cart != null ? cart.get("checkout") : null);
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
        // Always false, because the words are applied inside setLanguageWords and there is no
        // deferred pass.
        return false;
    }
}
