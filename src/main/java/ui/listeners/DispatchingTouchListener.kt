/*
 * Always returns false, so the view still handles the touch. Kind 0 updates a TapDetector on
 * ACTION_UP, and any other kind turns on auto-scroll for every event.
 */
package ui.listeners

import android.view.MotionEvent
import android.view.View
import com.elmerio.views.pagerIndicator.PagerIndicator

class DispatchingTouchListener(
    private val target: Any,
    private val kind: Int,
) : View.OnTouchListener {
    override fun onTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        when (kind) {
            0 -> {
                val detector = target as TapDetector
                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        // A gap over 300 ms, or a negative one, clears isPressed before release,
                        // while a tap 200 ms after the last keeps it set.
                        val duration = System.currentTimeMillis() - detector.lastTapTime
                        if (duration !in 0L..300L) {
                            detector.isPressed = false
                        }
                        detector.release()
                        detector.isPressed = true
                        detector.lastTapTime = System.currentTimeMillis()
                    }
                }
            }
            else -> {
                val activity = target as PagerIndicator
                activity.autoScrollEnabled = true
            }
        }
        return false
    }
}
