/*
 * Finds the size guide's tab strip and its ViewPager2 under the inflated root. It offers two
 * inflate entry points: one taking a parent and one that always builds a detached view. All
 * binding hooks are empty, so linking the tabs to the pages is left to the caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.badrsystems.lahmetak.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout sheet_fragment_size_guide: the size guide tabs and their pager. Nothing is data bound.
 */
public class SheetFragmentSizeGuideBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public SheetFragmentSizeGuideBinding(View root) {
        // Zero observed fields, matching onFieldChange that never reacts.
        super((Object) null, root, 0);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        // Both views are looked up from the same root, so they must come from one inflation of the
        // layout.
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static SheetFragmentSizeGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If the view is attached, inflate returns parent and the binding's root is that parent,
        // not the sheet layout.
        return new SheetFragmentSizeGuideBinding(inflater.inflate(R.layout.sheet_fragment_size_guide, parent, attachToParent));
    }

    public static SheetFragmentSizeGuideBinding inflate(LayoutInflater inflater) {
        // Builds a detached view with no parent, so the root layout's layout_ attributes are not
        // resolved against a parent, and the caller adds the root itself.
        return inflate(inflater, null, false);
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
        // Nothing is ever pending, because executeBindings has no work.
        return false;
    }
}
