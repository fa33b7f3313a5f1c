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

/**
 * There are three text-with-icon rows, a PinView from an external library, and mWords for
 * localized text.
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

    /**
     * Arguments are assigned in the same order as they are declared here; keep the layout and
     * caller order in step.
     */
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

    public void setLanguageWords(LanguageWords words) {
        this.mWords = words;
    }

    /** Inflates layout pin_verification. */
    public static PinVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pin_verification, parent, attachToParent);
        return new PinVerificationBinding(null, root, root.findViewById(R.id.submit_button),
                root.findViewById(R.id.first_text_view), root.findViewById(R.id.second_text_view),
                root.findViewById(R.id.third_text_view), root.findViewById(R.id.pin_view),
                root.findViewById(R.id.title_view), root.findViewById(R.id.subtitle_view)) {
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
        };
    }
}
