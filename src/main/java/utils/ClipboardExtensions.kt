package utils

import android.content.Context
import app.di.AppUtils

/** Copies [text] to the clipboard. */
fun copyToClipboard(context: Context, text: String) = AppUtils.copyToClipboard(context, text)
