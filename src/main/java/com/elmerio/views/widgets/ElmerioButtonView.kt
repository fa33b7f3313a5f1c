/*
 * Wraps an inflated button and progress bar in a ConstraintLayout so the pair acts as one button
 * with a loading state. The init block styles the inner button from the attrsTertiary set, then
 * applies the enabled state. Text is kept both in pendingText and on the button, because
 * setLoading blanks the visible text while the spinner shows and puts pendingText back afterwards.
 */
package com.elmerio.views.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.databinding.ElmerioButtonBinding
import app.di.AppStyles
import utils.setOnSingleClickListener
import app.resources.AttributeIds
import kotlin.math.roundToInt
import extensions.accentColor
import utils.applyEmphasis
import extensions.dpToPx
import utils.getTextColor
import utils.setTextStyle

class ElmerioButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * pendingText is the last value given through text, the one that setLoading(false) restores.
     * binding is assigned once in init and is read null-safely afterwards.
     */
    private var pendingText="";var binding : ElmerioButtonBinding? = null
    init { binding = ElmerioButtonBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding!!.root);binding!!.run {
            context.theme.obtainStyledAttributes(attrs, AttributeIds.attrsTertiary, 0, 0).apply {
                buttonElmerio.apply {
                    if (getBoolean(4, false)) layoutParams?.height = dpToPx(39f)
                    // Enabled shows the primary colour; disabled keeps its RGB at 40% of its own
                    // alpha, e.g. alpha 255 gives round(102.0) = 102.
                    backgroundTintList = ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled),
                            intArrayOf(-android.R.attr.state_enabled)
                        ), intArrayOf(AppStyles.primaryColor,
                            Color.argb((0.4f * Color.alpha(AppStyles.primaryColor)).roundToInt(),
                                Color.red(AppStyles.primaryColor),
                                Color.green(AppStyles.primaryColor),
                                Color.blue(AppStyles.primaryColor))))
                    if (getBoolean(3, false)) setTextStyle(1) else setTextStyle(0)
                    if (getBoolean(1, false)) applyEmphasis()
                    if (getBoolean(0, false)) setTextColor(getTextColor())
                    // Index 5 is read as a float size in sp, 14 when unset.
                    textSize = getFloat(5, 14F)
                    // Inner clicks are forwarded to this container, so listeners set on
                    // ElmerioButtonView fire, through the single-click wrapper.
                    text = pendingText;setOnSingleClickListener {
                        this@ElmerioButtonView.performClick()
                    }
                }
                progressBar.apply { indeterminateTintList = ColorStateList.valueOf(accentColor)
                    buttonElmerio.currentTextColor }
                // Runs last, once binding is set, so the state (true unless index 2 says
                // otherwise) reaches both the container and the inner button.
                setButtonEnabled(getBoolean(2, true))
            }
        }
    }
    internal var text: String get() = binding?.buttonElmerio?.text.toString() ; set(text) {pendingText=text;binding?.buttonElmerio?.text=text}
    /** [text] under the name the coupon rows set it by. */
    internal var title: String get() = text; set(value) { text = value }
    /**
     * True only while a binding exists and the progress bar is not gone.
     */
    internal fun getIsLoading(): Boolean = binding?.progressBar?.isGone == false
    /** [setLoading] that enables the button again when loading ends. */
    fun setLoading(isLoading: Boolean) = setLoading(isLoading, true)

    /**
     * Loading disables the inner button and blanks its text. Ending it restores pendingText and
     * sets the inner button's enabled state to textColorEnabled, leaving the container's own
     * isEnabled as it was.
     */
    fun setLoading(isLoading: Boolean, textColorEnabled: Boolean) = binding?.run {
        if (isLoading) {buttonElmerio.isEnabled = false;buttonElmerio.text = "";progressBar.isVisible = true}
        else {buttonElmerio.isEnabled = textColorEnabled;buttonElmerio.text = pendingText;progressBar.isGone = true}
    } ?: Unit
    /**
     * Skipped when the container and inner button already have the requested state; otherwise both
     * are updated together.
     */
    fun setButtonEnabled(isEnable: Boolean) { if (isEnable != isEnabled || isEnable != binding?.buttonElmerio?.isEnabled) binding?.buttonElmerio?.run { this@ElmerioButtonView.isEnabled = isEnable; this.isEnabled = isEnable } }
    /**
     * Runs on each click of the button (the inner button forwards its clicks here); setting it
     * replaces the view's click listener.
     */
    var onClick: ((View) -> Unit)? = null
        set(value) { field = value; setOnClickListener { value?.invoke(it) } }
    companion object{const val DEFAULT_VALUE=0}}
