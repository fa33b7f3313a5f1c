/*
 * Wraps the ads banner layout, whose root is the LinearLayout container, together with its icon
 * and title text views. Nothing is data bound, so callers set the texts on the fields directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout app_ads: the ads banner (its container, icon and title). Nothing is data bound.
 */
public class AppAdsBinding extends ViewDataBinding {
    public final LinearLayout adContainer;
    public final TextView tvAdIcon;
    public final TextView tvAdTitle;

    public AppAdsBinding(View root) {
        super((Object) null, root, 0);
        // Needs the layout root to be a LinearLayout, or this cast throws ClassCastException.
        this.adContainer = (LinearLayout) root;
        this.tvAdIcon = root.findViewById(R.id.tv_ad_icon);
        this.tvAdTitle = root.findViewById(R.id.tv_ad_title);
    }

    public static AppAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the view afterwards, because inflate with attach set to
        // true would return the parent instead of the layout root and break the cast in the
        // constructor. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.app_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AppAdsBinding(root);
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
