package ui

import android.widget.LinearLayout

/** Linear layout params of [width] and [height] ([app.di.LayoutSize] modes or pixels). */
fun createLinearLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(width, height)
