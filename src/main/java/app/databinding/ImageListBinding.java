package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Holds an image, two side cards, a list and a title for an image list layout.
 */
public abstract class ImageListBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final ImageView imageView;


  public final ConstraintLayout leftCard;


  public final ConstraintLayout rightCard;


  public final RecyclerView recyclerView;


  public final ElmerioTextView titleText;

  public ImageListBinding(Object _bindingComponent, View _root, ImageView imageView, ConstraintLayout leftCard, ConstraintLayout rightCard, RecyclerView recyclerView, ElmerioTextView titleText) {
    // Zero local fields are observed.
    super(_root, 0, _bindingComponent);
    this.imageView = imageView;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

}
