/*
 * Exposes an image, two card containers, a list and a title text as public final fields. The
 * static inflate method inflates a layout and wraps the resulting view in the
 * PaymentMethodsBinding subclass, which does the view mapping. Callers only ever hold the abstract
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView imageView;


  public final ConstraintLayout leftCard;


  public final ConstraintLayout rightCard;


  public final RecyclerView recyclerView;


  public final ElmerioTextView titleText;

  /**
   * The views are stored exactly as given, and none of them is checked for null.
   */
  public ImageListBinding(Object _bindingComponent, View _root, ImageView imageView, ConstraintLayout leftCard, ConstraintLayout rightCard, RecyclerView recyclerView, ElmerioTextView titleText) {
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /** Inflates layout cell_bank_offer, the bank offer cell this binding is used for. */
  public static ImageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The subclass constructor receives the inflated view and locates the child views from it.
    return new PaymentMethodsBinding(inflater.inflate(R.layout.cell_bank_offer, parent, attachToParent));
  }

}
