/*
 * Holds references to two image views and a title text view passed in by a subclass; the 0 passed
 * to ViewDataBinding means no local observable fields are tracked, and DEFAULT_VALUE is fixed at
 * 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ElmerioTextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public ImageTextBinding(Object _bindingComponent, View _root,
      ImageView firstImageView, ImageView secondImageView, ElmerioTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.titleText = titleText;
  }
}
