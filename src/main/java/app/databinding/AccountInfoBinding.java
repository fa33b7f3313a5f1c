/*
 * Holds direct references to the views of an account-info layout so callers reach them without
 * lookups: a tab bar, three image views, title, subtitle and three info texts, an action button,
 * email and phone entry views, an avatar and a container. A subclass supplies the views through
 * the constructor, which stores each one in a final field, while mLanguageWords stays open for
 * assignment afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class AccountInfoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Fixed at 0 by the static initializer below rather than at its declaration.
   */
  public static final int DEFAULT_VALUE;

  /**
   * Not final and not set by the constructor, so it stays null until some caller assigns it;
   * anything reading it must handle null.
   */
  public LanguageWords mLanguageWords;

  public final TabLayout tabLayout;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  public final ElmerioTextView titleText;

  public final ElmerioTextView subtitleText;

  public final ElmerioButtonView actionButton;

  public final EmailView emailView;

  public final PhoneNumberView phoneView;

  public final ShapeableImageView avatarImage;

  public final ConstraintLayout containerLayout;

  public final ElmerioTextView firstInfoText;

  public final ElmerioTextView secondInfoText;

  public final ElmerioTextView thirdInfoText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AccountInfoBinding(Object _bindingComponent, View _root,
      TabLayout tabLayout, ImageView firstImageView, ImageView secondImageView,
      ImageView thirdImageView, ElmerioTextView titleText, ElmerioTextView subtitleText,
      ElmerioButtonView actionButton, EmailView emailView, PhoneNumberView phoneView,
      ShapeableImageView avatarImage, ConstraintLayout containerLayout, ElmerioTextView firstInfoText,
      ElmerioTextView secondInfoText, ElmerioTextView thirdInfoText) {
    // The third argument 0 tells ViewDataBinding that this binding observes no local observable
    // fields.
    super(_bindingComponent, _root, 0);
    this.tabLayout = tabLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.emailView = emailView;
    this.phoneView = phoneView;
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.firstInfoText = firstInfoText;
    this.secondInfoText = secondInfoText;
    this.thirdInfoText = thirdInfoText;
  }
}
