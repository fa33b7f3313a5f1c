/*
 * Keeps typed references to a profile form: title, subtitle and error texts, phone, name and email
 * inputs, a terms check box, an address row, a phone row and a date-time container. It also holds
 * user and words fields. The constructor only stores the views and tracks no observable fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer;
import com.elmerio.models.LanguageWords;
import com.elmerio.models.User;
import com.elmerio.views.PhoneNumberView;
import com.elmerio.views.widgets.ElmerioCheckBox;
import com.elmerio.views.widgets.ElmerioEditText;
import com.elmerio.views.widgets.ElmerioTextView;

import androidx.databinding.ViewDataBinding;

/** Base layout for the user profile form */
public abstract class ProfileFormBinding extends ViewDataBinding {

    public final ElmerioTextView titleView;

    public final ElmerioTextView subtitleView;

    public final ElmerioTextView errorView;

    public final PhoneNumberView phoneInput;

    public final ElmerioEditText nameInput;

    public final ElmerioEditText emailInput;

    public final ElmerioCheckBox termsCheckBox;

    public final LinearLayoutCompat addressRow;

    public final LinearLayoutCompat phoneRow;

    public final DateTimeInputContainer dateTimeContainer;

    /**
     * Plain fields: assigning user or words neither marks the binding dirty nor requests a rebind.
     */
    public User user;

    public LanguageWords words;

    /**
     * The parameter order differs from the field order: the check box and rows come first and the
     * three text views come last. Callers must follow this order, because many arguments share a
     * type and a swap would still compile.
     */
    public ProfileFormBinding(
        Object dataBinding,
        View rootView,
        ElmerioCheckBox termsCheckBox,
        LinearLayoutCompat addressRow,
        DateTimeInputContainer dateTimeContainer,
        LinearLayoutCompat phoneRow,
        ElmerioEditText nameInput,
        PhoneNumberView phoneInput,
        ElmerioEditText emailInput,
        ElmerioTextView titleView,
        ElmerioTextView subtitleView,
        ElmerioTextView errorView
    ) {
        // Zero observable fields, so input edits never mark this binding dirty.
        super(dataBinding, rootView, 0);
        this.termsCheckBox = termsCheckBox;
        this.addressRow = addressRow;
        this.dateTimeContainer = dateTimeContainer;
        this.phoneRow = phoneRow;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.errorView = errorView;
    }
}
