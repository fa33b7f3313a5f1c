/*
 * Holds an icon, an image, a label and their ConstraintLayout container as public final fields,
 * which the constructor fills once.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageIconBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Zero observable fields, matching the 0 given to the super constructor, so nothing outside an
   * explicit invalidation triggers a rebind.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ElmerioIcons icon;


  public final AppCompatImageView image;


  public final ConstraintLayout container;


  public final ElmerioTextView label;

  public ImageIconBinding(Object _bindingComponent, View _root, ElmerioIcons icon, AppCompatImageView image, ConstraintLayout container, ElmerioTextView label) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.image = image;
    this.container = container;
    this.label = label;
  }

}
