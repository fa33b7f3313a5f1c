/*
 * Holds a PIN-entry screen's views and localizes them directly rather than through the binding
 * pass. setLanguageWords walks words, mobile app and strings and writes each looked-up word into
 * the title, the three resend rows and the submit button at once. inflate builds the view tree and
 * returns an anonymous subclass whose binding methods do nothing, so text appears only when
 * setLanguageWords is called.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.badrsystems.lahmetak.R;
import com.chaos.view.PinView;
import com.elmerio.models.LanguageWords;
import com.elmerio.views.widgets.ElmerioButtonView;
import com.elmerio.views.widgets.ElmerioTextView;
import com.elmerio.views.widgets.ElmerioTextWithIconView;
import adapters.TextBindingAdapter;
import app.support.ShapeBindingAdapter;

/**
 * There are three text-with-icon rows, a PinView from an external library, and mWords for
 * localized text. The words, when set, give the title, the three resend rows (SMS, e-mail,
 * WhatsApp) and the submit button their words (mobile_app.strings); the countdown is set by the
 * fragment's timer.
 */
public abstract class PinVerificationBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ElmerioButtonView submitButton;
    public final ElmerioTextWithIconView firstTextView;
    public final ElmerioTextWithIconView secondTextView;
    public final ElmerioTextWithIconView thirdTextView;
    public final PinView pinView;
    public final ElmerioTextView titleView;
    public final ElmerioTextView subtitleView;
    public LanguageWords mWords;

    static {
        DEFAULT_VALUE = 0;
    }

    public PinVerificationBinding(Object _bindingComponent, View _root, ElmerioButtonView submitButton, ElmerioTextWithIconView firstTextView, ElmerioTextWithIconView secondTextView, ElmerioTextWithIconView thirdTextView, PinView pinView, ElmerioTextView titleView, ElmerioTextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.pinView = pinView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public LanguageWords getLanguageWords() {
        return mWords;
    }

    /**
     * Writes to the views immediately, so it must run after inflation and on the main thread; with
     * null words every one of the five calls receives null.
     */
    public void setLanguageWords(LanguageWords words) {
        this.mWords = words;
        // Every step of the lookup can be null, and a null anywhere leaves the word null.
        LanguageWords.MobileApp mobileApp = words != null ? words.getMobileApp() : null;
        LanguageWords.ElmerioHashMap strings = mobileApp != null ? mobileApp.getStrings() : null;
        // subtitleView and pinView are not touched here.
        TextBindingAdapter.setText(this.titleView, strings != null ? strings.get("enter_verification_code") : null);
        // The resend rows are composite views, so the word goes to the inner title view each
        // returns.
        TextBindingAdapter.setText(this.firstTextView.getTitleView(), strings != null ? strings.get("resend_by_sms") : null);
        TextBindingAdapter.setText(this.secondTextView.getTitleView(), strings != null ? strings.get("resend_by_email") : null);
        TextBindingAdapter.setText(this.thirdTextView.getTitleView(), strings != null ? strings.get("resend_by_whatsapp") : null);
        // The button goes through a different adapter method, setButtonText, than the text views
        // above.
        ShapeBindingAdapter.setButtonText(this.submitButton, strings != null ? strings.get("verify") : null);
    }

    /** Inflates layout pin_verification. */
    public static PinVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_verification, parent, attachToParent);
        // findViewById is generic, so each result takes its parameter type; an id missing from the
        // layout leaves that field null.
        return new PinVerificationBinding(null, root, root.findViewById(R.id.submit_button),
                root.findViewById(R.id.first_text_view), root.findViewById(R.id.second_text_view),
                root.findViewById(R.id.third_text_view), root.findViewById(R.id.pin_view),
                root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view)) {
            @Override
            protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // With a local field count of 0 nothing is observed, so no change is handled.
                return false;
            }

            @Override
            public boolean setVariable(int variableId, Object value) {
                // Variables sent through the generic setVariable path are refused; words must go
                // through setLanguageWords.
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
                // Always false, so executePendingBindings finds nothing to do.
                return false;
            }
        };
    }
}
