/*
 * Keeps the three cart-options views in public fields that the subclass constructor sets once. The
 * base observes no fields and accepts no variables, so any rebinding has to come from the
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.features.store.productOptions.views.OptionsView;
import com.elmerio.views.CartTotalViewHorizontal;

/**
 * Views of the cart options layout: the options list, the horizontal cart total and the root
 * layout. {@link CartOptionsBinding} fills them; nothing is data bound.
 */
public abstract class CartOptionsBindingBase extends ViewDataBinding {
    public final CartTotalViewHorizontal cartTotalView;
    public final OptionsView optionsView;
    public final ConstraintLayout rootLayout;

    protected CartOptionsBindingBase(Object bindingComponent, View root, CartTotalViewHorizontal cartTotalView,
            OptionsView optionsView, ConstraintLayout rootLayout) {
        // Passes zero observed fields, matching onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.cartTotalView = cartTotalView;
        this.optionsView = optionsView;
        this.rootLayout = rootLayout;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so setting a variable by id never changes this binding.
        return false;
    }
}
