package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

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
        super(_root, 0, _bindingComponent);
        this.submitButton = submitButton;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.pinView = pinView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
