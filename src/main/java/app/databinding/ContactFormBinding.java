/*
 * Exposes a contact form's views (phone, email, name input, terms checkbox, submit button, title
 * and error text) and a LanguageWords value, and offers a static inflate that finds each view by
 * id under the inflated root. The instance inflate returns is an anonymous subclass whose binding
 * methods all do nothing, so this class never writes to the views itself.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

public abstract class ContactFormBinding extends ViewDataBinding {

    public final PhoneNumberView phoneView;

    public final ElmerioButtonView submitButton;

    public final ElmerioCheckBox termsCheckBox;

    public final EmailView emailView;

    public final LinearLayoutCompat formContainer;

    public final ElmerioTextView titleView;

    public final ElmerioTextView errorView;

    public final ElmerioEditText nameInput;

    public LanguageWords mWords;

    public static final int layoutVariant = 0;

    /**
     * textView becomes titleView and textView2 becomes errorView; the localFieldCount of 0 means
     * no observable fields are tracked.
     */
    public ContactFormBinding(Object obj, View view, PhoneNumberView phoneNumberView, ElmerioButtonView elmerioButtonView, ElmerioCheckBox elmerioCheckBox, EmailView emailView, LinearLayoutCompat linearLayoutCompat, ElmerioTextView textView, ElmerioTextView textView2, ElmerioEditText elmerioEditText) {
        super(obj, view, 0);
        this.phoneView = phoneNumberView;
        this.submitButton = elmerioButtonView;
        this.termsCheckBox = elmerioCheckBox;
        this.emailView = emailView;
        this.formContainer = linearLayoutCompat;
        this.titleView = textView;
        this.errorView = textView2;
        this.nameInput = elmerioEditText;
    }

    public LanguageWords getWords() {
        return mWords;
    }

    /**
     * Only stores the value: no rebind is requested, and the binding from inflate has an empty
     * executeBindings, so the words never reach the views through this class.
     */
    public void setWords(LanguageWords words) {
        this.mWords = words;
    }

    /** Inflates layout contact_form; nothing is data bound. */
    public static ContactFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a non-null parent, LayoutInflater returns parent instead of
        // the layout's root, so the lookups below then search the whole parent.
        View root = inflater.inflate(com.badrsystems.lahmetak.R.layout.contact_form, parent, attachToParent);
        // findViewById yields null for an id the layout lacks, which leaves that field null.
        return new ContactFormBinding(null, root, root.findViewById(com.badrsystems.lahmetak.R.id.phone_view),
                root.findViewById(com.badrsystems.lahmetak.R.id.submit_button), root.findViewById(com.badrsystems.lahmetak.R.id.terms_check_box),
                root.findViewById(com.badrsystems.lahmetak.R.id.email_view), root.findViewById(com.badrsystems.lahmetak.R.id.form_container),
                root.findViewById(com.badrsystems.lahmetak.R.id.title_view), root.findViewById(com.badrsystems.lahmetak.R.id.error_view),
                root.findViewById(com.badrsystems.lahmetak.R.id.name_input)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object value) {
                // Returning false reports every variable id as unhandled, so setWords is the only
                // way to set mWords.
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
                // Always false, so executePendingBindings finds nothing to run.
                return false;
            }
        };
    }
}
