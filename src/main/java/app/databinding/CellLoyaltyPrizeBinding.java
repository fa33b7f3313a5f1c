/*
 * Supplies the prize-card views to PrizeItemBinding, which holds them, after finding each one by
 * id in the cell_loyalty_prize layout. No data flows through the binding, so callers fill the
 * image, points and price views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_loyalty_prize: a prize with its image, its cost in points, the exchange
 * or notify-me action and the out-of-stock label. Nothing is data bound.
 */
public class CellLoyaltyPrizeBinding extends PrizeItemBinding {

    public CellLoyaltyPrizeBinding(View root) {
        // The views go to the superclass constructor in a fixed order: root layout, image, titled
        // icon, subtitle, badge, points, then price. A layout lacking one of these ids passes null
        // in its place.
        super(null, root,
                root.findViewById(R.id.root_layout),
                root.findViewById(R.id.image_view),
                root.findViewById(R.id.title_with_icon),
                root.findViewById(R.id.subtitle_view),
                root.findViewById(R.id.badge_with_icon),
                root.findViewById(R.id.points_view),
                root.findViewById(R.id.price_view));
    }

    public static CellLoyaltyPrizeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the inflater hands back parent rather than the card root.
        return new CellLoyaltyPrizeBinding(inflater.inflate(R.layout.cell_loyalty_prize, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses all variables, so the prize shown depends only on what callers write into the
        // views.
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
