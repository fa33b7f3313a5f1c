/*
 * Holds the product details screen's views as final fields that the constructor sets once. A
 * subclass does the view lookups itself and passes the results up. The language words live in the
 * protected field Words. Only onFieldChange and setVariable are given here, so the binding passes
 * themselves (executeBindings and the pending-binding checks) come from the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioIcons;
import com.elmerio.views.widgets.ElmerioTextWithIconView;

/**
 * Views and variable of the product details screen: the details list, the loading bar, the
 * add-to-cart bar with its button, the quick-buy and notify views and the notify-me stub, with the
 * language words as the one variable. {@link ProductDetailsBinding2} fills them and runs the
 * binding passes.
 */
public abstract class ProductDetailsBindingBase extends ViewDataBinding {
    public final ElmerioButtonView btnAddToCart;
    public final ElmerioTextWithIconView quickBuyView;
    public final ElmerioIcons notifyView;
    public final ConstraintLayout containerAddToCart;
    public final ConstraintLayout rootLayout;
    public final ProgressBar pbLoading;
    public final RecyclerView rvProductDetails;
    /**
     * A ViewStubProxy: the notify-me layout's views exist only after the stub has been inflated,
     * so check the proxy before reaching into them.
     */
    public final ViewStubProxy notifyMeStub;

    /**
     * Protected, with no accessor here, and setVariable below never assigns it, so only subclass
     * or same-package code can set it.
     */
    protected LanguageWords Words;

    protected ProductDetailsBindingBase(Object bindingComponent, View root, ElmerioButtonView btnAddToCart,
            ElmerioTextWithIconView quickBuyView, ElmerioIcons notifyView, ConstraintLayout containerAddToCart,
            ConstraintLayout rootLayout, ProgressBar pbLoading, RecyclerView rvProductDetails,
            ViewStubProxy notifyMeStub) {
        // Zero local fields: nothing on this screen is registered for observation.
        super(bindingComponent, root, 0);
        this.btnAddToCart = btnAddToCart;
        this.quickBuyView = quickBuyView;
        this.notifyView = notifyView;
        this.containerAddToCart = containerAddToCart;
        this.rootLayout = rootLayout;
        this.pbLoading = pbLoading;
        this.rvProductDetails = rvProductDetails;
        this.notifyMeStub = notifyMeStub;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected here, so Words cannot be set through setVariable unless a
        // subclass overrides it.
        return false;
    }
}
