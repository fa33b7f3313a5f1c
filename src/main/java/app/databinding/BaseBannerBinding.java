/*
 * Holds the banner image and its layout for the custom-categories banner. inflate always builds
 * BannerBinding, which supplies the binding hooks that this abstract class leaves open.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Base binding of layout section_custom_categories_fixed_banner: the banner layout and its image.
 * {@link BannerBinding} is the concrete binding.
 */
public abstract class BaseBannerBinding extends ViewDataBinding {
    public final ShapeableImageView imageView;
    public final ConstraintLayout bannerLayout;

    /**
     * The subclass passes the views in already found; the binding starts with zero observed
     * fields.
     */
    protected BaseBannerBinding(Object bindingComponent, View root, ShapeableImageView imageView, ConstraintLayout bannerLayout) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.bannerLayout = bannerLayout;
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, so BannerBinding receives
     * the parent as its root.
     */
    public static BaseBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BannerBinding(inflater.inflate(R.layout.section_custom_categories_fixed_banner, parent, attachToParent));
    }
}
