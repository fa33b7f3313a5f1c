/*
 * Inflates the notify-me sheet and keeps references to its e-mail field, phone field and submit
 * button, each found once by id from the root. Reading and checking the inputs is left to whoever
 * holds the binding; the data binding hooks are empty and never queue a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;

/**
 * Binding of layout sheet_fragment_notify_me: the email and phone fields of the notify-me sheet and its submit
 * button. Nothing is data bound.
 */
public class NotifyMeBinding extends ViewDataBinding {
    public final EmailView emailView;
    public final PhoneNumberView phoneNumberView;
    public final ElmerioButtonView submitButton;

    public NotifyMeBinding(View root) {
        super((Object) null, root, 0);
        // A view whose id the layout lacks leaves its field null; the fields are final, so a
        // binding stays tied to the one root it was built from.
        this.emailView = root.findViewById(R.id.email_view);
        this.phoneNumberView = root.findViewById(R.id.phone_number_view);
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    public static NotifyMeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new NotifyMeBinding(inflater.inflate(R.layout.sheet_fragment_notify_me, parent, attachToParent));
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
