/*
 * Declares the registration form's views and its localized words, and applies the words to the
 * views in setLanguageWords, not in a binding pass. inflate finds the five views by id and wraps
 * them in an anonymous subclass whose data-binding hooks are all no-ops. So the hints and the
 * button word change only when setLanguageWords is called, and the latest words reach the views at
 * once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioEditText;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout fragment_register_new_user: the new customer's names, the contact field the
 * sign-in did not use (mobile or e-mail), the submit button, and mWords for localized text: when
 * set, they give the name and mobile fields their hints and the submit button its word (the
 * e-mail field's hint is set by RegisterNewUserFragment).
 */
public abstract class RegisterNewUserBinding extends ViewDataBinding {

    public final ElmerioEditText etFirstName;
    public final ElmerioEditText etLastName;
    public final PhoneNumberView tvAuthMobile;
    public final ElmerioEditText tvAuthEmail;
    public final ElmerioButtonView submitButton;
    /**
     * Public, so assigning it directly changes what getLanguageWords returns but updates no view;
     * only setLanguageWords applies the words.
     */
    public LanguageWords mWords;

    public RegisterNewUserBinding(Object _bindingComponent, View _root, ElmerioEditText etFirstName, ElmerioEditText etLastName, PhoneNumberView tvAuthMobile, ElmerioEditText tvAuthEmail, ElmerioButtonView submitButton) {
        // Zero local fields: LanguageWords is not observed, so a later change inside the same
        // object is not shown until setLanguageWords runs again.
        super(_bindingComponent, _root, 0);
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.tvAuthMobile = tvAuthMobile;
        this.tvAuthEmail = tvAuthEmail;
        this.submitButton = submitButton;
    }

    public LanguageWords getLanguageWords() {
        return mWords;
    }

    public void setLanguageWords(LanguageWords words) {
        // The field is stored first, so getLanguageWords returns the new words even if a view
        // update below throws.
        this.mWords = words;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = words != null ? words.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        LanguageWords.MobileApp mobileApp = words != null ? words.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
        // Each hint is set whether or not a word was found, so a missing key or a null words
        // object clears the earlier hint instead of keeping it. For example, passing null sets
        // every hint to null.
        this.etFirstName.setHint(elements != null ? elements.get("first_name") : null);
        this.etLastName.setHint(elements != null ? elements.get("last_name") : null);
        // If the phone view has no binding yet, the mobile hint is skipped, and nothing here
        // applies it later, so call this once that binding exists.
        if (this.tvAuthMobile.getBinding() != null) {
            this.tvAuthMobile.getBinding().etPhone.setHint(elements != null ? elements.get("mobile") : null);
        }
        // The button word comes from the mobile app strings, not the common elements the hints
        // use.
        ShapeBindingAdapter.setButtonText(this.submitButton, strings != null ? strings.get("register") : null);
    }

    /** Inflates layout fragment_register_new_user. */
    public static RegisterNewUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns the parent, so the lookups below
        // then search the parent's tree.
        View root = inflater.inflate(R.layout.fragment_register_new_user, parent, attachToParent);
        // The five views are found by id; a missing one is passed as null, and setLanguageWords
        // would then fail when it reaches that view.
        return new RegisterNewUserBinding(null, root, root.findViewById(R.id.et_first_name),
                root.findViewById(R.id.et_last_name), root.findViewById(R.id.tv_auth_mobile),
                root.findViewById(R.id.tv_auth_email), root.findViewById(R.id.submit_button)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // The anonymous subclass observes nothing and refuses every variable, so the words
                // reach the views only through setLanguageWords.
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
        };
    }
}
