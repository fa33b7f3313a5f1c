/*
 * Holds the two views of a selectable image for a concrete subclass, which resolves them and
 * passes them in. Variables and rebind hooks are left to that subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of a selectable image: the card (the image view, stroked when selected) and the
 * image it shows.
 * {@link CellGiftImageBinding} is the concrete binding.
 */
public abstract class SelectionBinding extends ViewDataBinding {
    public final ShapeableImageView card;
    public final ImageView ivAttachment;

    /**
     * Passes 0 observable fields to the parent.
     */
    protected SelectionBinding(Object bindingComponent, View root, ShapeableImageView card, ImageView ivAttachment) {
        super(bindingComponent, root, 0);
        this.card = card;
        this.ivAttachment = ivAttachment;
    }
}
