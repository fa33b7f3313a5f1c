package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a layout whose only bound view is a RecyclerView.
 */
public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // The zero means no local fields are observed.
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
  }

}
