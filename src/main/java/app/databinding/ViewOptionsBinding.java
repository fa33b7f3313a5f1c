/*
 * Exposes the one list of an inflated product-options layout so a caller can give it an adapter
 * and items. inflate passes attachToParent to LayoutInflater unchanged, and the constructor looks
 * the list up once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_options: the list of a product's options. Nothing is data bound.
 */
public class ViewOptionsBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public ViewOptionsBinding(View root) {
        super((Object) null, root, 0);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ViewOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent, so the list is then searched
        // for from the parent down.
        return new ViewOptionsBinding(inflater.inflate(R.layout.view_options, parent, attachToParent));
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
        return false;
    }
}
