/*
 * A concrete binding of the grid section layout that reuses ImageListBinding2 for its fields. It
 * finds four views and passes them up with no binding component, and every binding hook is a
 * no-op.
 */
package app.databinding;

import android.view.View;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_custom_gategories_grid: a title with an arrow over a grid of items.
 * Nothing is data bound.
 */
public class SectionCustomGategoriesGridBinding extends ImageListBinding2 {

    public SectionCustomGategoriesGridBinding(View root) {
        // The views go up in the order iv_arrow, root_layout, recycler_view, tv_title. This order
        // must match the superclass constructor's parameters, and each lookup is cast to that
        // parameter's type.
        super(null, root, root.findViewById(R.id.iv_arrow), root.findViewById(R.id.root_layout), root.findViewById(R.id.recycler_view), root.findViewById(R.id.tv_title));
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
