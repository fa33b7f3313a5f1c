/*
 * Holds the two views of a loyalty-point condition row, its titled icon text and its name. They
 * are found once by id, and callers set their text directly because the binding itself binds
 * nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_loyalty_point_info: a condition of a way to earn points, with its points
 * and its name. Nothing is data bound.
 */
public class CellLoyaltyPointInfoBinding2 extends ViewDataBinding {
    public final ElmerioTextWithIconView titleWithIcon;
    public final ElmerioTextView nameView;

    public CellLoyaltyPointInfoBinding2(View root) {
        // Zero observed fields means a data change never triggers a rebind of this row.
        super((Object) null, root, 0);
        this.titleWithIcon = root.findViewById(R.id.title_with_icon);
        this.nameView = root.findViewById(R.id.name_view);
    }

    public static CellLoyaltyPointInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent, and the ids are then looked
        // up under parent.
        return new CellLoyaltyPointInfoBinding2(inflater.inflate(R.layout.cell_loyalty_point_info, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is declared for this layout, so every id is refused.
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
