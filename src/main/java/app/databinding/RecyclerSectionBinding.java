/*
 * A plain ViewBinding for a titled list section: inflate inflates the layout, the private
 * constructor looks up the container, title and list once, and getRoot returns the inflated view.
 * It has no view-all label and no data-binding hooks.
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
 * Binding of layout section_recycler: a home page section's title over its list (the store features
 * section, home.sections.FeaturesViewHolder).
 */
public class RecyclerSectionBinding implements ViewBinding {
    private final View root;
    public final View sectionLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;

    /**
     * Private: inflate is the only factory, so a tree inflated elsewhere cannot be wrapped.
     */
    private RecyclerSectionBinding(View root) {
        this.root = root;
        this.sectionLayout = root.findViewById(R.id.section_layout);
        this.titleView = root.findViewById(R.id.title_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static RecyclerSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the returned parent becomes root, so getRoot then reports the
        // parent.
        return new RecyclerSectionBinding(inflater.inflate(R.layout.section_recycler, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
