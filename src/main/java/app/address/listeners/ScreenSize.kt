package app.address.listeners

import android.util.Size
import app.di.AppUtils

/** The display size in pixels. */
fun getScreenSize(): Size = AppUtils.getScreenSize()
