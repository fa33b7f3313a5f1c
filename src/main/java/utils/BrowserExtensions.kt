package utils

import android.content.Context
import app.di.AppUtils

/** Opens [url] in the browser (or the app that handles it). */
fun Context.openInBrowser(url: String) = AppUtils.openUrl(this, url)
