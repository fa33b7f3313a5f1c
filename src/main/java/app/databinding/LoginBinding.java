/*
 * Holds direct references to the login screen's views, looked up once by id from the inflated
 * root, and writes the language words onto them as soon as setLanguageWords is called. Callers
 * inflate through inflate, which builds the binding from the new root, then set the words whenever
 * they change; each call overwrites every text it touches. The data binding hooks are all empty,
 * so nothing is queued and no text is applied on a later frame.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.EmailView;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.google.android.material.tabs.TabLayout;

import app.support.ShapeBindingAdapter;

/**
 * Binding of layout fragment_login: the logo, the mobile/e-mail tabs and inputs, the login and
 * forced sign-in buttons, the terms text and the social sign-in buttons. Only the language words
 * are a variable; when set, they give the two buttons their words, the inputs their hints and the
 * social sign-in buttons their providers' names as descriptions.
 */
public class LoginBinding extends ViewDataBinding {
    public final ImageView logo;
    public final TabLayout tlLogin;
    public final PhoneNumberView phoneInput;
    public final EmailView emailInput;
    public final ElmerioTextView tvAccountProvide;
    public final ElmerioButtonView btnLogin;
    public final ElmerioButtonView btnLoginWithAuthCredentials;
    public final LinearLayout llLoginSocialMedia;
    public final ImageView btnLoginWithApple;
    public final ImageView btnLoginWithGoogle;
    public final ImageView btnLoginWithFacebook;
    /**
     * Last words passed to setLanguageWords, kept only for getLanguageWords; assigning this field
     * directly updates no view.
     */
    public LanguageWords mLanguageWords;

    public LoginBinding(View root) {
        // No binding component and no observable fields, so the base class tracks nothing for this
        // binding.
        super((Object) null, root, 0);
        // Each lookup returns null when the inflated layout has no view with that id, and the
        // field then stays null.
        this.logo = root.findViewById(R.id.logo);
        this.tlLogin = root.findViewById(R.id.tl_login);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.emailInput = root.findViewById(R.id.email_input);
        this.tvAccountProvide = root.findViewById(R.id.tv_account_provide);
        this.btnLogin = root.findViewById(R.id.btn_login);
        this.btnLoginWithAuthCredentials = root.findViewById(R.id.btn_login_with_auth_credentials);
        this.llLoginSocialMedia = root.findViewById(R.id.ll_login_social_media);
        this.btnLoginWithApple = root.findViewById(R.id.btn_login_with_apple);
        this.btnLoginWithGoogle = root.findViewById(R.id.btn_login_with_google);
        this.btnLoginWithFacebook = root.findViewById(R.id.btn_login_with_facebook);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, LayoutInflater returns parent rather than the new layout root,
        // so the binding is built on parent and its lookups search all of parent.
        return new LoginBinding(inflater.inflate(R.layout.fragment_login, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return mLanguageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.mLanguageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.BlocksWords blocks = languageWords != null ? languageWords.getBlocks() : null;
        LanguageWords.ElmerioHashMap header = blocks != null ? blocks.getHeader() : null;
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        LanguageWords.MobileApp mobileApp = languageWords != null ? languageWords.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
        // The login button's word comes from blocks.header and the forced sign-in button's from
        // the mobile app strings, and both go through ShapeBindingAdapter.setButtonText.
        ShapeBindingAdapter.setButtonText(this.btnLogin, header != null ? header.get("login") : null);
        ShapeBindingAdapter.setButtonText(this.btnLoginWithAuthCredentials, strings != null ? strings.get("login_with_credentials") : null);
        // The phone field's inner binding can be null; the mobile hint is then skipped, and only a
        // later call sets it.
        if (this.phoneInput.getBinding() != null) {
            this.phoneInput.getBinding().etPhone.setHint(elements != null ? elements.get("mobile") : null);
        }
        ((TextView) this.emailInput.findViewById(R.id.et_email)).setHint(elements != null ? elements.get("email") : null);
        // Each social button's description names its provider for accessibility services; a
        // missing word leaves the description null.
        this.btnLoginWithApple.setContentDescription(strings != null ? strings.get("apple") : null);
        this.btnLoginWithGoogle.setContentDescription(strings != null ? strings.get("google") : null);
        this.btnLoginWithFacebook.setContentDescription(strings != null ? strings.get("facebook") : null);
    }

    /**
     * No observable fields are registered, so a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Variables are not set by id here; setLanguageWords is the only way in, so generic callers
     * get false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Nothing to run: every bound value is written inside setLanguageWords itself.
     */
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
