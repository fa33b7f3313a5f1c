/*
 * Holds the dot list and the page counter text of an inflated pager indicator so the indicator can
 * fill them. inflate gives the constructor whatever LayoutInflater returns, and the constructor
 * finds both views once by id. The overridden binding hooks all do nothing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.badrsystems.lahmetak.R;

/** Binding of layout view_pager_indicator (merged into PagerIndicator): the dots and the page counter. */
public class ViewPagerIndicatorBinding extends ViewDataBinding {
    public final RecyclerView rvIndicator;
    public final TextView tvCountIndicator;

    public ViewPagerIndicatorBinding(View root) {
        super((Object) null, root, 0);
        this.rvIndicator = root.findViewById(R.id.rv_indicator);
        this.tvCountIndicator = root.findViewById(R.id.tv_count_indicator);
    }

    public static ViewPagerIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed through, so with true the root handed to the constructor is
        // parent itself.
        return new ViewPagerIndicatorBinding(inflater.inflate(R.layout.view_pager_indicator, parent, attachToParent));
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
