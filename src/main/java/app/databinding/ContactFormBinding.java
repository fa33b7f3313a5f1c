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

/**
 * Base for the contact form layout. mWords is only declared here and is not bound in this class.
 */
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
     * The views are assigned by position. The two text views map to titleView and then errorView,
     * so swapping the arguments swaps the fields.
     */
    public ContactFormBinding(Object obj, View view, PhoneNumberView phoneNumberView, ElmerioButtonView elmerioButtonView, ElmerioCheckBox elmerioCheckBox, EmailView emailView, LinearLayoutCompat linearLayoutCompat, ElmerioTextView textView, ElmerioTextView textView2, ElmerioEditText elmerioEditText) {
        super(view, 0, obj);
        this.phoneView = phoneNumberView;
        this.submitButton = elmerioButtonView;
        this.termsCheckBox = elmerioCheckBox;
        this.emailView = emailView;
        this.formContainer = linearLayoutCompat;
        this.titleView = textView;
        this.errorView = textView2;
        this.nameInput = elmerioEditText;
    }
}
