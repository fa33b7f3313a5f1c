/*
 * Finds the views of an inflated section_product_group layout, whose root must itself be a
 * LinearLayout. Callers fill every view directly, since nothing is bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_product_group: the grouped-products section of the product details,
 * its subtitle, its "display all" link and its horizontal product list. The link is reachable as
 * seeAllText and as tvShowAll. Nothing is data bound.
 */
public class SectionProductGroupBinding extends ViewDataBinding {
    public final LinearLayout containerView;
    public final TextView subtitleView;
    public final TextView seeAllText;
    public final TextView tvShowAll;
    public final RecyclerView recyclerView;

    public SectionProductGroupBinding(View root) {
        super((Object) null, root, 0);
        // Casts root itself, so a layout whose top view is not a LinearLayout throws
        // ClassCastException here.
        this.containerView = (LinearLayout) root;
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.seeAllText = root.findViewById(R.id.tv_show_all);
        // This is the same object as seeAllText, so a listener or text set through either name
        // affects the one link.
        this.tvShowAll = this.seeAllText;
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SectionProductGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view the layout's own root, which the constructor
        // casts; with attach true, LayoutInflater would return the parent instead. Passing parent
        // still gives the root its layout params.
        View root = inflater.inflate(R.layout.section_product_group, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new SectionProductGroupBinding(root);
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
