package app.layout

import androidx.annotation.ColorInt
import app.di.AppStyles

/** The stroke color of a selected card, the store's primary color. */
@get:ColorInt
val strokeColor: Int get() = AppStyles.primaryColor
