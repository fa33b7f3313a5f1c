/*
 * Finds the bank offer section's views once by id: the banner title and message, a nested
 * BankOffer holder for the single-offer block, and the RecyclerView for several offers. The holder
 * looks up its own children inside its own root. All data binding overrides are no-ops, so callers
 * fill the views and set the list adapters directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_bank_offer: the bank offers banner with its title and message, the
 * single-offer block and the grid of several offers. Nothing is data bound.
 */
public class SectionBankOfferBinding extends ViewDataBinding {
    public final TextView titleView;
    public final TextView messageView;
    public final BankOffer bankOffer;
    public final RecyclerView rvBankOffers;

    public SectionBankOfferBinding(View root) {
        super((Object) null, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.messageView = root.findViewById(R.id.message_view);
        // bank_offer must be a LinearLayout, because the inferred cast otherwise throws
        // ClassCastException. If the view is missing, BankOffer's lookups throw on a null root.
        this.bankOffer = new BankOffer(root.findViewById(R.id.bank_offer));
        this.rvBankOffers = root.findViewById(R.id.rv_bank_offers);
    }

    public static SectionBankOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionBankOfferBinding(inflater.inflate(R.layout.section_bank_offer, parent, attachToParent));
    }

    /** The block of a single offer: bank logo, discount value and the bank's payment methods. */
    public static final class BankOffer {
        public final LinearLayout root;
        /**
         * A second LinearLayout found inside root, separate from root itself.
         */
        public final LinearLayout layoutBankOffer;
        public final ImageView ivBankLogo;
        public final TextView tvDiscountValue;
        /**
         * The payment methods list nested inside the single offer, separate from rvBankOffers.
         */
        public final RecyclerView rvPaymentMethods;

        BankOffer(LinearLayout root) {
            this.root = root;
            this.layoutBankOffer = root.findViewById(R.id.layout_bank_offer);
            this.ivBankLogo = root.findViewById(R.id.iv_bank_logo);
            this.tvDiscountValue = root.findViewById(R.id.tv_discount_value);
            this.rvPaymentMethods = root.findViewById(R.id.rv_payment_methods);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since this layout declares no variables to bind.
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
        // Always false, as nothing is ever queued for a binding pass.
        return false;
    }
}
