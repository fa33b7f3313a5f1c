/*
 * Keeps the inflated fragment_categories view as the binding root and looks up no child views, so
 * callers reach the container through getRoot(). The hooks below report no variables, no field
 * changes and no pending work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_categories: the container the categories tab adds its chosen
 * categories screen into. Nothing is data bound.
 */
public class FragmentCategoriesBinding extends ViewDataBinding {
    public FragmentCategoriesBinding(View root) {
        super((Object) null, root, 0);
    }

    public static FragmentCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentCategoriesBinding(inflater.inflate(R.layout.fragment_categories, parent, attachToParent));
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
