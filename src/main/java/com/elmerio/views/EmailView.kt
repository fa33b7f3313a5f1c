/*
 * Wraps an e-mail text field: it inflates view_email into itself, reports validity to
 * doAfterTextChanged on every text change, and hands the typed address out as an email AuthModel.
 */
package com.elmerio.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import com.badrsystems.lahmetak.R
import com.elmerio.models.AuthModel
import app.databinding.EmailFieldBinding
import utils.hideKeyboard
import android.util.Patterns

class EmailView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    internal var doAfterTextChanged: ((Boolean) -> Unit)? = null

    private val binding: EmailFieldBinding?

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_email, this, false)
        addView(view)
        binding = EmailFieldBinding.bind(view)
        // Validity is checked again on each change; a null callback drops the result.
        binding?.etEmail?.addTextChangedListener { doAfterTextChanged?.invoke(isValidEmail()) }
    }

    /**
     * Sets the email field hint.
     */
    internal fun setHint(hint: String) {
        binding?.etEmail?.run {
            setHint(hint)
        }
    }

    /**
     * Gets the data.
     */
    internal fun getData(): AuthModel {
        // Hides the keyboard as a side effect, so reading data does so too.
        binding?.etEmail?.hideKeyboard()
        return AuthModel(
            authType = AuthModel.TabType.Email,
            email = binding?.etEmail?.text?.toString() ?: ""
        )
    }

    /**
     * Whether the etEmail is valid
     */
    fun isValidEmail(): Boolean {
        val email: CharSequence = binding?.etEmail?.text?.toString() ?: ""
        return email.isNotEmpty() &&
            !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValid(): Boolean = isValidEmail()

    /** The typed e-mail as a login, see [getData]. */
    val data: AuthModel get() = getData()


}
