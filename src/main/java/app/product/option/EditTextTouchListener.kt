/*
 * A touch listener that switches the parents' permission to intercept on and off around a gesture,
 * without ever consuming the event.
 */
package app.product.option

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a multiline field scroll its own text inside a scrolling list: while a finger is down the
 * parents may not take the touch. [kind] is kept from the callers; every kind behaves the same.
 */
class EditTextTouchListener(private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // This runs on every event, so each move blocks interception up the parent chain again.
        view.parent?.requestDisallowInterceptTouchEvent(true)
        // UP and CANCEL both end a gesture; handling only UP would leave the parents locked out
        // after a cancelled touch.
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            view.parent?.requestDisallowInterceptTouchEvent(false)
        }
        // Returning false lets the view's own touch handling run, so the field still scrolls its
        // text.
        return false
    }
}
