/*
 * Plain view binding, with no data binding base. The private constructor finds the four views
 * under the inflated root, so the static inflate is the only way to create one. getRoot returns
 * exactly the view that inflate returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of layout square_image: a home page square image with its title, which the design puts
 * at the top or the bottom of the image through the anchor view (app.home.adapters.SquareImagesAdapter).
 */
public class SquareImageBinding implements ViewBinding {
    private final View root;
    public final ConstraintLayout mainView;
    public final ShapeableImageView rounderImage;
    public final View anchorView;
    public final TextView tvTitle;

    private SquareImageBinding(View root) {
        // Kept for getRoot, because ViewBinding requires the binding to expose its root.
        this.root = root;
        this.mainView = root.findViewById(R.id.main_view);
        this.rounderImage = root.findViewById(R.id.rounder_image);
        this.anchorView = root.findViewById(R.id.anchor_view);
        // All four lookups search under the same root; a missing id leaves its field null.
        this.tvTitle = root.findViewById(R.id.tv_title);
    }

    public static SquareImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attaching to a non-null parent, inflate returns the parent, so getRoot then gives
        // the parent rather than the square image layout.
        return new SquareImageBinding(inflater.inflate(R.layout.square_image, parent, attachToParent));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
