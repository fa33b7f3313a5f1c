/*
 * Describes a header with contact and search buttons, a logo, a toolbar, its container and a
 * title, all stored as public final fields. MainHeaderBindingImpl supplies these from an inflated
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class MainHeaderBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final ElmerioIcons contactButton;


  public final ElmerioIcons searchButton;


  public final AppCompatImageView logo;


  public final Toolbar toolbar;


  public final LinearLayout toolbarContainer;


  public final ElmerioTextView title;

  /**
   * The buttons come first and the title comes last, so keep this order when adding a view or the
   * arguments will land in the wrong fields.
   */
  public MainHeaderBinding(Object _bindingComponent, View _root, ElmerioIcons contactButton, ElmerioIcons searchButton, AppCompatImageView logo, Toolbar toolbar, LinearLayout toolbarContainer, ElmerioTextView title) {
    super(_bindingComponent, _root, 0);
    this.contactButton = contactButton;
    this.searchButton = searchButton;
    this.logo = logo;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.title = title;
  }

}
