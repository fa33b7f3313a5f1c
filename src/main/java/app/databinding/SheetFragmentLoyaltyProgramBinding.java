/*
 * The constructor looks up the tab strip and the pager by id. setLoyaltyProgram only stores the
 * program for getLoyaltyProgram to return. executeBindings is empty and no bindings are ever
 * pending, so nothing here fills the tabs or pages.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.elmerio.models.LoyaltyProgram;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout sheet_fragment_loyalty_program: the prize sections as tabs over a pager; holds the program shown.
 */
public class SheetFragmentLoyaltyProgramBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    private LoyaltyProgram loyaltyProgram;

    public SheetFragmentLoyaltyProgramBinding(View root) {
        // Null binding component and zero observable local fields.
        super((Object) null, root, 0);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
    }

    public static SheetFragmentLoyaltyProgramBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentLoyaltyProgramBinding(inflater.inflate(R.layout.sheet_fragment_loyalty_program, parent, attachToParent));
    }

    public LoyaltyProgram getLoyaltyProgram() {
        return loyaltyProgram;
    }

    /**
     * Stores the reference only: no view is touched and no rebind is requested, so setting a new
     * program leaves the tabs and pages as they are.
     */
    public void setLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variable is taken by id; the program goes through its setter.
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
