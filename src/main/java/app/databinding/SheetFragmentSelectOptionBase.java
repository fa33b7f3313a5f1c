/*
 * Holds the two views of the select-option sheet and hands the data binding lifecycle to abstract
 * hooks. invalidateAll, hasPendingBindings and executeBindings each forward to one abstract
 * method, so this base keeps no dirty state of its own. It accepts no variables and observes no
 * fields, so setVariable and onFieldChange always report false.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.elmerio.views.widgets.ElmerioTextView;

/**
 * Views of layout sheet_fragment_select_option: the option's title and the group its values are
 * listed in. The generated subclass fills them and runs the binding passes.
 */
public abstract class SheetFragmentSelectOptionBase extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final ElmerioTextView tvSection;

    protected SheetFragmentSelectOptionBase(Object bindingComponent, View root, RadioGroup radioGroup,
            ElmerioTextView tvSection) {
        // The last argument is the number of observed local fields; zero matches onFieldChange
        // never handling a change.
        super(bindingComponent, root, 0);
        this.radioGroup = radioGroup;
        this.tvSection = tvSection;
    }

    /** Marks every binding dirty and asks for a pass (invalidateAll). */
    public abstract void H0();

    /** Whether a binding pass is pending (hasPendingBindings). */
    public abstract boolean F0();

    /** Runs the binding pass (executeBindings). */
    public abstract void B0();

    /** Schedules a binding pass. */
    protected void K0() {
        // Gives a subclass a way to queue a pass through the protected requestRebind of
        // ViewDataBinding, instead of calling B0 directly.
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        H0();
    }

    @Override
    public boolean hasPendingBindings() {
        return F0();
    }

    @Override
    protected void executeBindings() {
        B0();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False tells the framework that no observed field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // False means the id is not a variable of this binding, so the value passed is dropped.
        return false;
    }
}
