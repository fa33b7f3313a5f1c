package extensions

import android.view.View
import utils.setOnSingleClickListener

/** Click listener that ignores repeated taps arriving within the single-click interval. */
fun View.setDebouncedClick(action: (View) -> Unit) = setOnSingleClickListener(action)
