/*
 * Inflates the phone field into this layout, checks each edit with Android's Patterns.PHONE and
 * reports the result through doAfterTextChanged. Form code reads value, data or fullMobileNo to
 * build its request. Reading data has the side effect of hiding the keyboard.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import app.databinding.PhoneFieldBinding
import com.badrsystems.lahmetak.R
import com.elmerio.models.AuthModel
import utils.hideKeyboard

/**
 * The mobile number field of the login, profile and contact forms, the phone counterpart of
 * [EmailView].
 */
class PhoneNumberView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /** Called after each edit with whether the text is now a valid number. */
    internal var doAfterTextChanged: ((Boolean) -> Unit)? = null

    val binding: PhoneFieldBinding?

    init {
        // Inflated without attaching and then added by hand, so the binding wraps exactly the
        // inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_number, this, false)
        addView(view)
        binding = PhoneFieldBinding(view)
        // Fires after every change, including a cleared field; nothing is reported while
        // doAfterTextChanged is null.
        binding.etPhone.addTextChangedListener { doAfterTextChanged?.invoke(isValidNumber()) }
    }

    /** The typed number. */
    val value: String get() = binding?.etPhone?.text?.toString() ?: ""

    /** The typed number as a mobile login; reading it hides the keyboard, as [EmailView] does. */
    val data: AuthModel
        get() {
            // Hiding the keyboard is a side effect of reading this property.
            binding?.etPhone?.hideKeyboard()
            return AuthModel(authType = AuthModel.TabType.Mobile, mobile = value)
        }

    /** Whether the typed text is a phone number. */
    fun isValidNumber(): Boolean = value.isNotEmpty() && Patterns.PHONE.matcher(value).matches()

    /**
     * Same test as isValidNumber: "+1 555 0100" passes Patterns.PHONE, while "12", "abc" and empty
     * text fail.
     */
    fun isValid(): Boolean = isValidNumber()

    /** The country code sent with the number; the field has no country picker, so it is empty. */
    val countryIso: String get() = ""

    /** The whole number as typed, sent with [countryIso]. */
    val fullMobileNo: String get() = value
}
