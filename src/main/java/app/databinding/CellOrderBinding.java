/*
 * Exposes the five text views of an order row: number, status, date, items and total. The row is
 * inflated detached so the binding always wraps its own root, and it is then optionally added to
 * parent. The overrides keep the binding inert, so every value shown comes from callers writing to
 * these views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Binding of layout cell_order: an order's number, status, date, items summary and total. Nothing is
 * data bound.
 */
public class CellOrderBinding extends ViewDataBinding {
    /**
     * A text-with-icon widget rather than a plain text view, so the order number shows beside an
     * icon.
     */
    public final ElmerioTextWithIconView tvOrderNumber;
    public final ElmerioTextView tvStatus;
    public final ElmerioTextView tvDate;
    public final ElmerioTextView tvItems;
    public final ElmerioTextView tvTotal;

    public CellOrderBinding(View root) {
        super((Object) null, root, 0);
        this.tvOrderNumber = root.findViewById(R.id.tv_order_number);
        this.tvStatus = root.findViewById(R.id.tv_status);
        this.tvDate = root.findViewById(R.id.tv_date);
        this.tvItems = root.findViewById(R.id.tv_items);
        this.tvTotal = root.findViewById(R.id.tv_total);
    }

    public static CellOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the row root; attaching during inflation
        // would return parent instead.
        View root = inflater.inflate(R.layout.cell_order, parent, false);
        if (attachToParent) {
            // Adding after inflation keeps the returned binding tied to the row even when
            // attaching.
            parent.addView(root);
        }
        return new CellOrderBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables exist, so false is returned for every id.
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
        // Nothing is ever dirty, because the binding keeps no data.
        return false;
    }
}
