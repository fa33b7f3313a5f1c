/*
 * Holds five views of one layout as public final fields: an auto-sizing text view, an icon, a
 * label and two ConstraintLayout containers. The constructor stores them once and tells
 * ViewDataBinding that no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.views.widgets.ElmerioAutoTextSizeView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AutoTextBinding extends androidx.databinding.ViewDataBinding {

  public final ElmerioAutoTextSizeView autoSizeText;


  public final ElmerioIcons icon;


  public final ConstraintLayout leftContainer;


  public final ElmerioTextView label;


  public final ConstraintLayout rightContainer;

  /**
   * The argument order differs from the field order: the two containers come before label and
   * autoSizeText, so callers must follow this list and not the fields.
   */
  public AutoTextBinding(Object _bindingComponent, View _root, ElmerioIcons icon, ConstraintLayout leftContainer, ConstraintLayout rightContainer, ElmerioTextView label, ElmerioAutoTextSizeView autoSizeText) {
    super(_bindingComponent, _root, 0);
    this.autoSizeText = autoSizeText;
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.label = label;
  }

}
