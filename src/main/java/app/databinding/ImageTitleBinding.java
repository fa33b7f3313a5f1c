package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * The image comes before the title in the parameters, which differs from the field order.
 */
public abstract class ImageTitleBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ElmerioTextView titleView;
    public final ShapeableImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTitleBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView imageView, ElmerioTextView titleView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.imageView = imageView;
    }

    /** Inflates layout image_title (the circle design of the home page's square images). */
    public static ImageTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new ImageTitleBindingImpl(inflater.inflate(com.badrsystems.lahmetak.R.layout.image_title, parent, attachToParent));
    }

    /** The round image, under the name the square images adapter reads. */
    public ShapeableImageView getRounderImage() {
        return imageView;
    }

    /** The title, under the name the square images adapter reads. */
    public ElmerioTextView getTvTitle() {
        return titleView;
    }
}
