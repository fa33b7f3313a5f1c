/*
 * Finds the horizontal cart total's two labels and three buttons, and binds the languageWords
 * variable directly in its setter. Each button word comes from a null-safe chain through the
 * language words. The plain button and the two ElmerioButtonView buttons are filled through
 * different adapters. tvTotal and tvCoupon are never written here.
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
import com.elmerio.views.widgets.ElmerioButtonView;

import adapters.TextBindingAdapter;
import app.support.ShapeBindingAdapter;

/**
 * Binding of layout view_cart_total_horizontal: the cart total and coupon label beside the coupon
 * buttons and the add-to-cart button.
 * The languageWords variable gives the buttons their words when it is set.
 */
public class ViewCartTotalHorizontalBinding extends ViewDataBinding {
    public final TextView tvTotal;
    public final TextView tvCoupon;
    public final Button btnAddCoupon;
    public final ElmerioButtonView btnRemoveCoupon;
    public final ElmerioButtonView btnAddToCart;

    /**
     * Holds the last value given to setLanguageWords, including null.
     */
    private LanguageWords mLanguageWords;

    public ViewCartTotalHorizontalBinding(View root) {
        super((Object) null, root, 0);
        this.tvTotal = root.findViewById(R.id.tv_total);
        this.tvCoupon = root.findViewById(R.id.tv_coupon);
        this.btnAddCoupon = root.findViewById(R.id.btn_add_coupon);
        this.btnRemoveCoupon = root.findViewById(R.id.btn_remove_coupon);
        this.btnAddToCart = root.findViewById(R.id.btn_add_to_cart);
    }

    public static ViewCartTotalHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so getRoot is always this layout and never the
        // parent.
        View root = inflater.inflate(R.layout.view_cart_total_horizontal, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so callers that attach must pass
            // a parent.
            parent.addView(root);
        }
        return new ViewCartTotalHorizontalBinding(root);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        // Stored before the lookup, so the getter returns the new value even when no word is
        // found.
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.PagesWords pages = languageWords != null ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap cart = pages != null ? pages.getCart() : null;
        // btnAddCoupon is a plain Button, so it goes through TextBindingAdapter, while the two
        // ElmerioButtonView buttons go through ShapeBindingAdapter.setButtonText.
        TextBindingAdapter.setText(this.btnAddCoupon, cart != null ? cart.get("add_coupon") : null);
        ShapeBindingAdapter.setButtonText(this.btnRemoveCoupon, cart != null ? cart.get("delete_coupon") : null);
        // Here the add_to_cart word is used, whereas ViewCartTotalBinding puts the checkout word
        // on its button of the same name.
        ShapeBindingAdapter.setButtonText(this.btnAddToCart, cart != null ? cart.get("add_to_cart") : null);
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
        // Nothing is pending, because the setter applies the words at once.
        return false;
    }
}
