/*
 * Inflates an attachment row and keeps its file-name and browse text views, found by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout cell_attachment: the attached file name and its browse button. Nothing is data
 * bound.
 */
public class CellAttachmentBinding extends ViewDataBinding {
    public final TextView fileName;
    public final TextView browse;

    public CellAttachmentBinding(View root) {
        // Passes no binding component and zero observed fields.
        super((Object) null, root, 0);
        // Both lookups run on the view that inflate returns, and a missing id leaves its field
        // null.
        this.fileName = root.findViewById(R.id.file_name);
        this.browse = root.findViewById(R.id.browse);
    }

    public static CellAttachmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params even when attachToParent is false.
        return new CellAttachmentBinding(inflater.inflate(R.layout.cell_attachment, parent, attachToParent));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Refuses every variable id by returning false.
     */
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
