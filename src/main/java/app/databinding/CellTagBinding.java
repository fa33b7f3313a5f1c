/*
 * Holds the label view of one tag chip, found by id once, for callers to write the tag text into.
 * The binding has no variables and never rebinds, and either inflate overload creates it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout cell_tag: the label of a tag (product or blog tag) in a list. Nothing is data bound.
 */
public class CellTagBinding extends ViewDataBinding {
    public final ElmerioTextView tvTag;

    public CellTagBinding(View root) {
        // Zero observed fields, so changing the tag's data never updates the view without a
        // caller.
        super((Object) null, root, 0);
        this.tvTag = root.findViewById(R.id.tv_tag);
    }

    public static CellTagBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, the chip's root layout parameters are not applied until a
        // parent adds it.
        return inflate(inflater, null, false);
    }

    public static CellTagBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent is what gets wrapped.
        return new CellTagBinding(inflater.inflate(R.layout.cell_tag, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable is ever accepted.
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
