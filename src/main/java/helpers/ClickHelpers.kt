package helpers

import android.view.View

/** Sets [listener] as this view's click listener. */
fun View.bindClick(listener: View.OnClickListener) = setOnClickListener(listener)
