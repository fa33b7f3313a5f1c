/*
 * Builds a centered white TextView on a rounded background in the style's color and shows it as a
 * short toast. show is an alias that calls showToast.
 */
package utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import toast.ToastStyle

/**
 * Shows short toast messages colored by their [ToastStyle].
 */
object ToastUtils {

    /** Shows [text] in a toast of [style]; a null or empty text shows nothing. */
    @JvmStatic
    fun showToast(context: Context, text: String?, style: ToastStyle) {
        // Returns before any view is built, so null or empty text creates nothing.
        if (text.isNullOrEmpty()) return
        val padding = LayoutUtils.dpToPx(12f)
        val message = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // Each toast gets its own drawable, filled with the style's background color and
            // rounded by 8 dp.
            background = GradientDrawable().apply {
                setColor(style.backgroundColor)
                cornerRadius = LayoutUtils.dpToPxFloat(8f)
            }
        }
        @Suppress("DEPRECATION")
        Toast(context.applicationContext).apply {
            duration = Toast.LENGTH_SHORT
            view = message
        }.show()
    }

    @JvmStatic
    fun show(context: Context, text: String?, style: ToastStyle) = showToast(context, text, style)
}
