/*
 * Abstract base that finds the options list once from the given root and leaves inflation and the
 * remaining binding hooks to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Base binding of layout sheet_fragment_order_options: the list of an order's actions.
 */
public abstract class OrderOptionsBinding extends ViewDataBinding {
    public final RecyclerView optionsList;

    protected OrderOptionsBinding(View root) {
        super((Object) null, root, 0);
        this.optionsList = root.findViewById(R.id.options_list);
    }
}
