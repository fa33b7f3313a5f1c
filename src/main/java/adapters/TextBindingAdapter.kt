/*
 * One static setter the bindings call to update a TextView's text.
 */
package adapters

import android.widget.TextView

/**
 * The text binding adapter the hand-written bindings call: sets a bound text on a text view.
 */
object TextBindingAdapter {

    /** Shows [text] on [view], leaving the view alone when the text is unchanged. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        // Compares as plain strings, so equal text with different styling spans counts as
        // unchanged.
        if (view.text?.toString() != text?.toString()) {
            view.text = text
        }
    }
}
