/*
 * Finds the categories bar's tab strip and its progress bar. It always inflates detached before
 * any attaching, so getRoot is always the bar's own layout. The binding has no variables, so the
 * caller manages tab contents and progress visibility directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout view_categories_home_page: the tabs of the store home's categories bar and its
 * progress bar. Nothing is data bound.
 */
public class ViewCategoriesHomePageBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final TabLayout tabLayout;

    public ViewCategoriesHomePageBinding(View root) {
        // Null component and zero observed fields: nothing is watched.
        super((Object) null, root, 0);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.tabLayout = root.findViewById(R.id.tab_layout);
    }

    public static ViewCategoriesHomePageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the inflated view, not the parent, becomes the
        // root.
        View root = inflater.inflate(R.layout.view_categories_home_page, parent, false);
        if (attachToParent) {
            // addView needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return new ViewCategoriesHomePageBinding(root);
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
        // Always false, because no binding pass is ever queued.
        return false;
    }
}
