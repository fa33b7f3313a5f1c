package ui

import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The color of resource [id], resolved with [view]'s context. */
fun color(@ColorRes id: Int, view: View): Int = ContextCompat.getColor(view.context, id)
