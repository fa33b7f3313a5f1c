/*
 * Holds a camera preview view, a status text, a swipe-to-refresh layout and a container as public
 * final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class CameraBinding extends androidx.databinding.ViewDataBinding {

  /**
   * This zero matches the 0 that the constructor passes to ViewDataBinding, so no observable
   * fields are watched.
   */
  public static final int LOCAL_FIELD_COUNT = 0;

  public final ConstraintLayout container;


  public final PreviewView previewView;


  public final SwipeRefreshLayout refreshLayout;


  public final ElmerioTextView statusText;

  /**
   * statusText comes first here, ahead of the container it sits beside in the field list.
   */
  public CameraBinding(Object _bindingComponent, View _root, ElmerioTextView statusText, ConstraintLayout container, PreviewView previewView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, 0);
    this.statusText = statusText;
    this.container = container;
    this.previewView = previewView;
    this.refreshLayout = refreshLayout;
  }

}
