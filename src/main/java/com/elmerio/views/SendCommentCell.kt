/*
 * Builds the comment input at construction but wires its buttons only in initView. initView must
 * be called before the buttons do anything, and again whenever the sign-in state changes. The send
 * and sign-in buttons hand their clicks to helper objects that get this cell and reach the caller
 * through the two public callbacks.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.databinding.CommentInputView
import app.fragmentArgs.MultiActionLambda
import app.widgets.ClickDispatcher
import data.storage.UserSession

/**
 * The add-comment cell: a signed-in user types a comment and sends it to
 * [argOnSendFeedbackClicked]; a guest sees the sign-in prompt, which calls [argOnSignClick].
 */
class SendCommentCell(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * attachToParent is true, so the layout's views become children of this cell at once.
     */
    val binding: CommentInputView = CommentInputView.inflate(LayoutInflater.from(context), this, true)

    val userShared = UserSession(context)

    var argOnSendFeedbackClicked: ((String) -> Unit)? = null

    var argOnSignClick: (() -> Unit)? = null

    /** Shows the comment field to a signed-in user and the sign-in prompt to a guest. */
    fun initView() {
        // Read only when initView runs; the cell does not follow a later sign-in or sign-out on
        // its own.
        val isLoggedIn = userShared.isLoggedIn()
        // Exactly one of the input and the sign-in button is visible.
        binding.inputContainer.isVisible = isLoggedIn
        binding.btnSignIn.isVisible = !isLoggedIn
        // Kind 9 sends the typed text (if any) to argOnSendFeedbackClicked and clears the field.
        val sendAction = MultiActionLambda(9, binding, this)
        binding.btnSend.setOnClickListener { sendAction(it) }
        // Kind 14 calls argOnSignClick.
        val signAction = ClickDispatcher(this, 14)
        binding.btnSignIn.setOnClickListener { signAction(it) }
    }
}
