/*
 * Holds a single label text view for a layout, with no observed fields and no bound variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

public abstract class LabelBinding extends ViewDataBinding {

    public final ElmerioTextView labelView;

    public LabelBinding(Object _bindingComponent, View _root, ElmerioTextView labelView) {
        super(_bindingComponent, _root, 0);
        this.labelView = labelView;
    }
}
