/*
 * Stores a single ConstraintLayout container as a public final field and registers no observable
 * fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ContainerBinding extends androidx.databinding.ViewDataBinding {

  public final ConstraintLayout container;

  public ContainerBinding(Object _bindingComponent, View _root, ConstraintLayout container) {
    super(_bindingComponent, _root, 0);
    this.container = container;
  }

}
