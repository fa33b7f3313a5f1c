package helpers

import app.di.AppUtils

/** This template with its count placeholder (e.g. ":count") replaced by [count]. */
fun String.tl(count: Int?): String = AppUtils.formatText(this, count)
