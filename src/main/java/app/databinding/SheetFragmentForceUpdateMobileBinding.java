/*
 * The constructor finds the phone input, PIN view and submit button by id. setLanguageWords writes
 * the texts at once through a null-guarded lookup. The binding keeps no dirty flags, so rebinds
 * change nothing and the words change only with another call to that setter. authHolder hands out
 * the contact typed in the phone input whenever it is asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.badrsystems.lahmetak.R;
import com.chaos.view.PinView;
import com.elmerio.models.AuthModel;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioButtonView;
import app.support.ShapeBindingAdapter;

/**
 * Binding of layout sheet_fragment_force_update_mobile: the new mobile number, its PIN cells and the submit button.
 * The language words, when set, give the number its hint and the button its word.
 */
public class SheetFragmentForceUpdateMobileBinding extends ViewDataBinding {
    public final PhoneNumberView phoneInput;
    public final PinView pinView;
    public final ElmerioButtonView submitButton;
    private LanguageWords languageWords;
    /** The bound contact being confirmed: the new number and the typed code. */
    public final AuthHolder authHolder = new AuthHolder();

    public SheetFragmentForceUpdateMobileBinding(View root) {
        super((Object) null, root, 0);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.pinView = root.findViewById(R.id.pin_view);
        this.submitButton = root.findViewById(R.id.submit_button);
    }

    public static SheetFragmentForceUpdateMobileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SheetFragmentForceUpdateMobileBinding(inflater.inflate(R.layout.sheet_fragment_force_update_mobile, parent, attachToParent));
    }

    public LanguageWords getLanguageWords() {
        return languageWords;
    }

    public void setLanguageWords(LanguageWords languageWords) {
        this.languageWords = languageWords;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.CommonWords common = languageWords != null ? languageWords.getCommon() : null;
        LanguageWords.ElmerioHashMap elements = common != null ? common.getElements() : null;
        LanguageWords.MobileApp mobileApp = languageWords != null ? languageWords.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
        // The phone input's own binding is checked first; when it is null the hint is skipped, but
        // the button is still labelled.
        if (this.phoneInput.getBinding() != null) {
            this.phoneInput.getBinding().etPhone.setHint(elements != null ? elements.get("mobile") : null);
        }
        // A missing mobileApp or strings map passes null as the button text.
        ShapeBindingAdapter.setButtonText(this.submitButton, strings != null ? strings.get("send_code") : null);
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

    /** Holds the bound contact: the number typed in the phone field. */
    public final class AuthHolder {
        public AuthModel getData() {
            // Asks phoneInput on every call instead of keeping a copy, so the result follows what
            // is typed at that moment.
            return phoneInput.getData();
        }
    }
}
