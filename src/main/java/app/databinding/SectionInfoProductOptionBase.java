/*
 * An abstract base for the product option header. It stores the image, name, price, previous
 * price, quantity text and quantity picker views that a subclass passes in. The three
 * ViewDataBinding hooks invalidateAll, hasPendingBindings and executeBindings each forward to one
 * abstract method, H0, F0 and B0 respectively, so the subclass supplies all the binding logic. K0
 * lets the subclass request a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmerio.views.QuantityItemView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout section_info_product_option: the product's image, name, prices and quantity
 * picker. The generated subclass fills them and runs the binding passes.
 */
public abstract class SectionInfoProductOptionBase extends ViewDataBinding {
    public final ConstraintLayout containerQuantity;
    public final ShapeableImageView ivProduct;
    public final QuantityItemView quantityItemView;
    public final ElmerioTextView tvPreviousPrice;
    public final ElmerioTextView tvProductName;
    public final ElmerioTextView tvPrice;
    public final ElmerioTextView tvProductQuantity;

    protected SectionInfoProductOptionBase(Object bindingComponent, View root, ConstraintLayout containerQuantity,
            ShapeableImageView ivProduct, QuantityItemView quantityItemView, ElmerioTextView tvPreviousPrice,
            ElmerioTextView tvProductName, ElmerioTextView tvPrice, ElmerioTextView tvProductQuantity) {
        // A local field count of 0, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.containerQuantity = containerQuantity;
        this.ivProduct = ivProduct;
        this.quantityItemView = quantityItemView;
        this.tvPreviousPrice = tvPreviousPrice;
        this.tvProductName = tvProductName;
        this.tvPrice = tvPrice;
        this.tvProductQuantity = tvProductQuantity;
    }

    /** Marks every binding dirty and asks for a pass (invalidateAll). */
    public abstract void H0();

    /** Whether a binding pass is pending (hasPendingBindings). */
    public abstract boolean F0();

    /** Runs the binding pass (executeBindings). */
    public abstract void B0();

    /** Schedules a binding pass. */
    protected void K0() {
        // Calls the library's requestRebind, which queues a pass that ends in executeBindings and
        // therefore in B0.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Forwards to H0 and does no work of its own.
        H0();
    }

    @Override
    public boolean hasPendingBindings() {
        // The answer comes entirely from F0.
        return F0();
    }

    @Override
    protected void executeBindings() {
        // Forwards to B0; this is the only link from the library's binding pass to the subclass.
        B0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so a subclass must override this to accept any variable.
        return false;
    }
}
