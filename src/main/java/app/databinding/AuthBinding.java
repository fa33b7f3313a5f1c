/*
 * Shares the phone and e-mail inputs among bindings of layouts that contain them. The subclass
 * passes its root and the two views are found by id; no data binding runs.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;

/**
 * Base of the bindings whose layout asks for a new mobile number or e-mail (the mobile_input and
 * email_input views). Nothing is data bound.
 */
public abstract class AuthBinding extends ViewDataBinding {
    public final PhoneNumberView mobileInput;
    public final EmailView emailInput;

    protected AuthBinding(View root) {
        super((Object) null, root, 0);
        // A layout holding only one of the two inputs leaves the other field null, since
        // findViewById returns null when no view has the id.
        this.mobileInput = root.findViewById(R.id.mobile_input);
        this.emailInput = root.findViewById(R.id.email_input);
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
