/*
 * Looks up the menu screen's views once from the inflated root and wraps the included cart total
 * bar in ViewCartTotal, which finds its own children inside that bar's root. setLanguageWords
 * writes the send order label at once; the other views are only exposed for the fragment to fill.
 * Both inflate paths end in the same constructor, the one-argument form passing no parent. The
 * data binding hooks are empty, so nothing is ever queued for a later frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;

/**
 * Binding of layout fragment_menu: the restaurant menu with its branch header, category tabs and pages, support icon and cart total bar. The languageWords variable labels the send order button
 * (pages.cart "send_order"); the fragment sets the other texts.
 */
public class MenuBinding extends ViewDataBinding {
    public final MotionLayout motionLayout;
    public final ElmerioTextWithIconView branchInfoView;
    public final ElmerioTextWithIconView changeBranchButton;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ElmerioIcons supportIcon;
    public final ViewCartTotal viewCartTotal;
    /**
     * Kept only so getLanguageWords can return the last words set.
     */
    private LanguageWords mLanguageWords;

    public MenuBinding(View root) {
        super((Object) null, root, 0);
        this.motionLayout = root.findViewById(R.id.motion_layout);
        this.branchInfoView = root.findViewById(R.id.branch_info_view);
        this.changeBranchButton = root.findViewById(R.id.change_branch_button);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.supportIcon = root.findViewById(R.id.support_icon);
        // The bar's children are found inside the view_cart_total view, not from the screen root,
        // so an id repeated elsewhere on the screen still resolves to the bar's own view.
        this.viewCartTotal = new ViewCartTotal(root.findViewById(R.id.view_cart_total));
    }

    public static MenuBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root is returned unattached and without a
        // parent's layout params.
        return inflate(inflater, null, false);
    }

    public static MenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MenuBinding(inflater.inflate(R.layout.fragment_menu, parent, attachToParent));
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        LanguageWords.PagesWords pages = (languageWords != null) ? languageWords.getPages() : null;
        LanguageWords.ElmerioHashMap cart = (pages != null) ? pages.getCart() : null;
        // A null at languageWords, pages or cart passes null to setText, which shows the button
        // with empty text.
        this.viewCartTotal.btnSendOrder.setText((cart != null) ? cart.get("send_order") : null);
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    /** The cart total bar: the total, the products count and the send order button. */
    public static final class ViewCartTotal {
        /**
         * The included bar's own root; the children below are looked up inside it.
         */
        public final View root;
        public final LinearLayout cartContainer;
        public final TextView tvCartTotal;
        public final TextView tvProductsCount;
        public final TextView btnSendOrder;

        ViewCartTotal(View root) {
            this.root = root;
            this.cartContainer = root.findViewById(R.id.cart_container);
            this.tvCartTotal = root.findViewById(R.id.tv_cart_total);
            this.tvProductsCount = root.findViewById(R.id.tv_products_count);
            this.btnSendOrder = root.findViewById(R.id.btn_send_order);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variables go through setLanguageWords only, so setting one by id always returns false.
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
