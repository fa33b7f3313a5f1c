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
}
