/*
 * Pairs a pager indicator with the RecyclerView it follows, both stored once as public final
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.views.pagerIndicator.PagerIndicator;

public abstract class PagerBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;

  public final PagerIndicator pagerIndicator;


  public final RecyclerView pagerList;

  /**
   * Both views are stored as given; keeping the indicator in step with the list is left to other
   * code.
   */
  public PagerBinding(Object _bindingComponent, View _root, PagerIndicator pagerIndicator, RecyclerView pagerList) {
    super(_bindingComponent, _root, 0);
    this.pagerIndicator = pagerIndicator;
    this.pagerList = pagerList;
  }

}
