/*
 * Wraps a single RecyclerView. The static inflate method builds the RecyclerViewBinding subclass
 * on the inflated layout itself and adds that layout to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

public abstract class RecyclerBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final RecyclerView recyclerView;

  public RecyclerBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  /** Inflates layout recycler, a bare list. */
  public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the recycler layout itself, so the binding
    // wraps that view and not the parent.
    View root = inflater.inflate(R.layout.recycler, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return new RecyclerViewBinding(root);
  }

}
