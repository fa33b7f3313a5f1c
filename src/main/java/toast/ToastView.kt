package toast

import android.content.Context
import android.widget.FrameLayout

/**
 * The in-app toast: a view shown over the screen and removed again by a delayed callback posted
 * on its handler.
 */
class ToastView(context: Context) : FrameLayout(context)
