/*
 * Finds the famous brands section's title and horizontal list once by id and exposes them. The
 * binding lifecycle methods are all no-ops, so a caller sets the title text and the list adapter
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout section_custom_categories_famous_brands: a title over a horizontal list of
 * brands. Nothing is data bound.
 */
public class SectionCustomCategoriesFamousBrandsBinding extends ViewDataBinding {
    public final ElmerioTextView titleView;
    public final RecyclerView recyclerView;

    public SectionCustomCategoriesFamousBrandsBinding(View root) {
        super((Object) null, root, 0);
        // The titleView field is found by id tv_title, so the field name and the id differ.
        this.titleView = root.findViewById(R.id.tv_title);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SectionCustomCategoriesFamousBrandsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SectionCustomCategoriesFamousBrandsBinding(inflater.inflate(R.layout.section_custom_categories_famous_brands, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, since the layout declares no variables.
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
        // Always false, as no binding pass ever has work.
        return false;
    }
}
