/*
 * Reuses ImageIconBinding for a side-menu cell. The constructor looks up the icon, image and label
 * under the inflated root and passes the root itself as the container view. No binding behaviour
 * is added.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_side_category: one side-menu category with its icon, image and label.
 * Nothing is data bound.
 */
public class SideCategoryBinding extends ImageIconBinding {

    public SideCategoryBinding(View root) {
        // The cast requires the view passed in as root to be a ConstraintLayout; any other type
        // throws ClassCastException here.
        super(null, root, root.findViewById(R.id.icon), root.findViewById(R.id.image), (ConstraintLayout) root, root.findViewById(R.id.label));
    }

    public static SideCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, inflate returns the parent, so the
        // constructor's cast then applies to the parent, which must itself be a ConstraintLayout.
        return new SideCategoryBinding(inflater.inflate(R.layout.cell_side_category, parent, attachToParent));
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
