/*
 * Keeps the icon, title, subtitle and time views of one notification row for callers to fill.
 * Inflating always yields the row's own root, which is added to parent by hand when asked. Nothing
 * is observed or bound, so there is never a pending rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Binding of layout cell_notification: a notification's icon, title, subtitle and age. Nothing is
 * data bound.
 */
public class CellNotificationBinding extends ViewDataBinding {
    public final ElmerioIcons tvIcon;
    public final ElmerioTextView tvTitle;
    public final ElmerioTextView tvSubTitle;
    public final ElmerioTextView tvTime;

    public CellNotificationBinding(View root) {
        super((Object) null, root, 0);
        this.tvIcon = root.findViewById(R.id.tv_icon);
        this.tvTitle = root.findViewById(R.id.tv_title);
        this.tvSubTitle = root.findViewById(R.id.tv_sub_title);
        this.tvTime = root.findViewById(R.id.tv_time);
    }

    public static CellNotificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the binding always gets the row's root; with attach true, the
        // inflater would return parent instead.
        View root = inflater.inflate(R.layout.cell_notification, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and that case needs a non-null parent.
            parent.addView(root);
        }
        return new CellNotificationBinding(root);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change is ever handled.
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
