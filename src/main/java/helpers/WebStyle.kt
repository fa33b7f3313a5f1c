package helpers

import app.di.AppUtils

/** The CSS of the HTML descriptions shown in web views. */
val webStyle: String get() = AppUtils.webViewStyle()
