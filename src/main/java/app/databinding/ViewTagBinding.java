/*
 * Gives a tag view typed access to its label. inflate builds the layout detached, optionally adds
 * it to parent, and the constructor finds the label once by id. The binding has no variables, so
 * the label's text is set directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout view_tag: the label of a TagView. Nothing is data bound.
 */
public class ViewTagBinding extends ViewDataBinding {
    public final ElmerioTextView tvTag;

    public ViewTagBinding(View root) {
        super((Object) null, root, 0);
        this.tvTag = root.findViewById(R.id.tv_tag);
    }

    public static ViewTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the tag layout itself; with true,
        // LayoutInflater would return parent instead.
        View root = inflater.inflate(R.layout.view_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ViewTagBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
