/*
 * Holds an end icon, a start icon and a title text as public final fields, set once by the
 * constructor, with no observable fields.
 */
package app.databinding;

import android.view.View;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class IconTextBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final ElmerioIcons endIcon;


  public final ElmerioIcons startIcon;


  public final ElmerioTextView titleText;

  /**
   * Unlike the other bindings here, this one takes the binding component as its last argument, but
   * still passes it first to the super constructor.
   */
  public IconTextBinding2(View _root, ElmerioIcons endIcon, ElmerioIcons startIcon, ElmerioTextView titleText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.endIcon = endIcon;
    this.startIcon = startIcon;
    this.titleText = titleText;
  }

}
