/*
 * Holds an image, a root ConstraintLayout, a RecyclerView and a title view of a grid section. Its
 * static inflate hands construction to SectionCustomGategoriesGridBinding, which the return type
 * requires to be a subclass of this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageListBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ElmerioTextView titleView;

    public static final int layoutVariant = 0;

    public ImageListBinding2(Object obj, View view, ImageView imageView, ConstraintLayout constraintLayout, RecyclerView recyclerView, ElmerioTextView textView) {
        super(obj, view, 0);
        this.imageView = imageView;
        this.rootLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.titleView = textView;
    }

    /** Inflates layout section_custom_gategories_grid into its binding. */
    public static ImageListBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true and parent is non-null, LayoutInflater returns parent, so
        // the subclass then maps views starting from the parent.
        return new SectionCustomGategoriesGridBinding(inflater.inflate(com.badrsystems.lahmetak.R.layout.section_custom_gategories_grid, parent, attachToParent));
    }
}
