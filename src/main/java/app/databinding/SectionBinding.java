/*
 * A plain view binding for a titled section list. It looks up the section layout, the title, the
 * view-all label and the RecyclerView once and exposes them, with no data binding lifecycle at
 * all.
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
 * Binding of layout section_list: a home page section's title and view-all over its list
 * (home.sections.SectionViewHolder, StaggeredSectionViewHolder).
 */
public class SectionBinding implements ViewBinding {
    private final View root;
    public final View sectionLayout;
    public final TextView tvSectionTitle;
    public final TextView viewAllView;
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from inflate.
     */
    private SectionBinding(View root) {
        this.root = root;
        this.sectionLayout = root.findViewById(R.id.section_layout);
        this.tvSectionTitle = root.findViewById(R.id.tv_section_title);
        this.viewAllView = root.findViewById(R.id.view_all_view);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static SectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, the inflater returns the parent, and the parent then becomes
        // this binding's root.
        return new SectionBinding(inflater.inflate(R.layout.section_list, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        // The view that inflate returned, which is the parent when the layout was attached.
        return root;
    }
}
