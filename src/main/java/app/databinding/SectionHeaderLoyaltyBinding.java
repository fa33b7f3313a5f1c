/*
 * Finds the loyalty header's balance card, login button and points text once by id. It also holds
 * a LoyaltyProgram and a LanguageWords, each set through a plain setter. The setters only store
 * their values, and executeBindings is empty, so nothing here copies them into the views. Callers
 * that want the texts on screen must write the views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.models.LoyaltyProgram;
import com.elmerio.models.LanguageWords;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_header_loyalty: the shopper's balance card, or the login button for guests; holds the program shown.
 */
public class SectionHeaderLoyaltyBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ElmerioTextView btnLogin;
    public final ElmerioTextView tvYourLoyaltyPoints;
    /**
     * Stored by setLoyaltyProgram and returned by getLoyaltyProgram; null until it is set.
     */
    private LoyaltyProgram loyaltyProgram;
    private LanguageWords items;

    public SectionHeaderLoyaltyBinding(View root) {
        super((Object) null, root, 0);
        this.cardView = root.findViewById(R.id.card_view);
        this.btnLogin = root.findViewById(R.id.btn_login);
        this.tvYourLoyaltyPoints = root.findViewById(R.id.tv_your_loyalty_points);
    }

    public static SectionHeaderLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionHeaderLoyaltyBinding(inflater.inflate(R.layout.section_header_loyalty, parent, attachToParent));
    }

    public LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        // Only stores the program; no view changes and no rebind is requested.
        this.loyaltyProgram = loyaltyProgram;
    }

    /** The words the section's labels are read from. */
    public LanguageWords getItems() {
        return items;
    }

    public void setItems(LanguageWords items) {
        // Only stores the words; this call updates no view.
        this.items = items;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so these two values can be set only through their setters.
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
