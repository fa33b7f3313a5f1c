/*
 * Base for the category row: it holds the arrow, the subcategory list and the name label, and its
 * static inflate builds the concrete CategoryItemBinding over a fresh cell_category view. The base
 * observes no fields and accepts no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Base binding of layout cell_category, a category row: its name, the arrow shown when it has
 * subcategories and the list of those subcategories. {@link CategoryItemBinding} binds it.
 */
public abstract class CategoryBinding extends ViewDataBinding {
    public final AppCompatImageView ivArrow;
    public final RecyclerView subcategories;
    public final ElmerioTextView label;

    protected CategoryBinding(Object bindingComponent, View root, AppCompatImageView ivArrow,
            RecyclerView subcategories, ElmerioTextView label) {
        super(bindingComponent, root, 0);
        this.ivArrow = ivArrow;
        this.subcategories = subcategories;
        this.label = label;
    }

    public static CategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand, so the view passed on is the cell's own root rather than
        // the parent, which the inflater returns when it attaches.
        View root = inflater.inflate(R.layout.cell_category, parent, false);
        // The parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new CategoryItemBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
