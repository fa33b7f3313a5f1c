/*
 * Adds the change-phone and change-email containers and the send-code button to the inherited auth
 * views. setLanguage also writes into the inherited mobileInput and emailInput. It walks the words
 * down to the common elements for the two hints and to the mobile app strings for the button word,
 * and any null level gives a null text.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import app.support.ShapeBindingAdapter;

/**
 * Binding of layout fragment_update_user_info: the new mobile number or the new e-mail, and the button that sends the code.
 * The language words, when set, give the two inputs their hints and the button its word.
 */
public class FragmentUpdateUserInfoBinding extends AuthBinding {
    public final LinearLayout changePhoneNoContainer;
    public final LinearLayout changeEmailContainer;
    public final ElmerioButtonView verificationButton;
    private LanguageWords language;

    public FragmentUpdateUserInfoBinding(View root) {
        // Runs first, so the inherited mobileInput and emailInput are set before setLanguage can
        // reach them.
        super(root);
        this.changePhoneNoContainer = root.findViewById(R.id.change_phone_no_container);
        this.changeEmailContainer = root.findViewById(R.id.change_email_container);
        this.verificationButton = root.findViewById(R.id.verification_button);
    }

    public static FragmentUpdateUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpdateUserInfoBinding(inflater.inflate(R.layout.fragment_update_user_info, parent, attachToParent));
    }

    public LanguageWords getLanguage() {
        return language;
    }

    public void setLanguage(LanguageWords language) {
        // The words are stored before any lookup, so getLanguage returns the last value even if a
        // later step throws.
        this.language = language;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = language != null ? language.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        LanguageWords.MobileApp mobileApp = language != null ? language.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
        // The mobile input's inner binding can be null, and then its hint is skipped. The e-mail
        // hint below has no such check, so emailInput must contain an et_email view.
        if (this.mobileInput.getBinding() != null) {
            this.mobileInput.getBinding().etPhone.setHint(elements != null ? elements.get("mobile") : null);
        }
        ((TextView) this.emailInput.findViewById(R.id.et_email)).setHint(elements != null ? elements.get("email") : null);
        // The button word comes from the mobile app strings under "send_code", not from the common
        // elements used for the hints.
        ShapeBindingAdapter.setButtonText(this.verificationButton, strings != null ? strings.get("send_code") : null);
    }

}
