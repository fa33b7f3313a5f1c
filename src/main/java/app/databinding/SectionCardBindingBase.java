/*
 * An abstract base that stores the four views of the picture-and-title card; the views are found
 * elsewhere and passed in ready-made. Its inflate builds the concrete SectionCardBinding from the
 * inflated layout, so callers receive the subclass behind the base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of layout section_custom_categories_text_and_picture: a picture card and a title.
 * {@link SectionCardBinding} is the concrete binding.
 */
public abstract class SectionCardBindingBase extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ShapeableImageView ivPicture;
    public final ConstraintLayout container;
    public final ElmerioTextView titleView;

    protected SectionCardBindingBase(Object bindingComponent, View root, MaterialCardView cardView, ShapeableImageView ivPicture, ConstraintLayout container, ElmerioTextView titleView) {
        // A local field count of 0, so this base registers no observable fields.
        super(bindingComponent, root, 0);
        this.cardView = cardView;
        this.ivPicture = ivPicture;
        this.container = container;
        this.titleView = titleView;
    }

    public static SectionCardBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Hands the inflated view to SectionCardBinding's one-argument constructor. That subclass
        // has to supply the four views to the protected constructor above, which is the only
        // constructor here.
        return new SectionCardBinding(inflater.inflate(R.layout.section_custom_categories_text_and_picture, parent, attachToParent));
    }
}
