/*
 * Gives typed access to the three views of one inflated delivery option, so the screen can set its
 * glyph and name and show or hide its check mark. inflate hands whatever LayoutInflater returns to
 * the constructor, which finds the views once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout view_delivery_type: one delivery option of the branches screen, its icon
 * glyph, its name and the check mark shown when it is chosen. Nothing is data bound.
 */
public class ViewDeliveryTypeBinding extends ViewDataBinding {
    public final View icCheck;
    public final TextView tvDeliveryIcon;
    public final TextView tvDeliveryName;

    public ViewDeliveryTypeBinding(View root) {
        super((Object) null, root, 0);
        this.icCheck = root.findViewById(R.id.ic_check);
        this.tvDeliveryIcon = root.findViewById(R.id.tv_delivery_icon);
        this.tvDeliveryName = root.findViewById(R.id.tv_delivery_name);
    }

    public static ViewDeliveryTypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater, which then returns parent instead of the
        // option's root. With true, the binding's root and its id lookups are the parent's.
        return new ViewDeliveryTypeBinding(inflater.inflate(R.layout.view_delivery_type, parent, attachToParent));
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
