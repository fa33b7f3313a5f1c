/*
 * A plain ViewBinding, not a data binding: the only way to get one is inflate, which inflates the
 * section and looks up its title, view-all label and list once, in the private constructor.
 * getRoot hands back the view that inflate produced.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout section_products: a home page products section's title and view-all over its
 * row of products (home.sections.ProductsSectionViewHolder).
 */
public class ProductsSectionBinding implements ViewBinding {
    private final View root;
    public final View sectionLayout;
    public final TextView titleView;
    public final TextView viewAllView;
    public final RecyclerView recyclerView;

    /**
     * Private, so inflate is the only way to get an instance; no bind method exists for an already
     * inflated view.
     */
    private ProductsSectionBinding(View root) {
        this.root = root;
        this.sectionLayout = root.findViewById(R.id.section_layout);
        this.titleView = root.findViewById(R.id.title_view);
        this.viewAllView = root.findViewById(R.id.view_all_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static ProductsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns the parent, so root, and therefore
        // getRoot, is the parent rather than the section.
        return new ProductsSectionBinding(inflater.inflate(R.layout.section_products, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        // Returns whatever inflate produced, which is the parent when attachToParent was true.
        return root;
    }
}
