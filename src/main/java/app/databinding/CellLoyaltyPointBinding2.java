/*
 * Wraps one loyalty-point card so callers can fill its points, status and redeem views themselves.
 * The card and text widgets are found once by id in the constructor. The binding overrides leave
 * nothing to bind, so calling executePendingBindings does not change any view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.cardview.widget.CardView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_loyalty_point: a way to earn points, with its points, its status and the redeem action. Nothing is data bound.
 */
public class CellLoyaltyPointBinding2 extends ViewDataBinding {
    public final CardView cardView;
    public final ElmerioTextWithIconView pointsView;
    public final ElmerioTextWithIconView statusView;
    public final ElmerioTextView redeemView;

    public CellLoyaltyPointBinding2(View root) {
        // No binding component is passed and zero observed fields are declared, because the card's
        // values are set from outside.
        super((Object) null, root, 0);
        this.cardView = root.findViewById(R.id.card_view);
        this.pointsView = root.findViewById(R.id.points_view);
        this.statusView = root.findViewById(R.id.status_view);
        this.redeemView = root.findViewById(R.id.redeem_view);
    }

    public static CellLoyaltyPointBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view handed to the constructor is what LayoutInflater returns: the card's own root
        // when attachToParent is false, and parent itself when it is true.
        return new CellLoyaltyPointBinding2(inflater.inflate(R.layout.cell_loyalty_point, parent, attachToParent));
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
        // Always false, because this binding has no state that a rebind could apply.
        return false;
    }
}
