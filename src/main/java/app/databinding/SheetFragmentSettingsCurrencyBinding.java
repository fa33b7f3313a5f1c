/*
 * Wraps the currency sheet's root view and looks up its title and list once, at construction. The
 * layout has no binding expressions, so every lifecycle override does nothing and callers fill
 * both views themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout sheet_fragment_settings_currency: the sheet title above the list of currencies.
 */
public class SheetFragmentSettingsCurrencyBinding extends ViewDataBinding {
    public final ElmerioTextView title;
    public final RecyclerView recyclerView;

    public SheetFragmentSettingsCurrencyBinding(View root) {
        // No binding component and zero observed fields, because nothing in the layout is bound.
        super((Object) null, root, 0);
        // findViewById returns null when the inflated tree lacks the id, so these final fields can
        // hold null if the layout changes.
        this.title = root.findViewById(R.id.title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SheetFragmentSettingsCurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns the parent, so
        // the parent becomes the binding's root and the lookups search from there.
        return new SheetFragmentSettingsCurrencyBinding(inflater.inflate(R.layout.sheet_fragment_settings_currency, parent, attachToParent));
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
        // Always false, because there is no binding pass that could be pending.
        return false;
    }
}
