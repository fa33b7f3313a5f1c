package app.di

import android.content.Context

/** Offers to share [input] as plain text, with [title] as the chooser's title. */
fun Context.shareText(input: String, title: String?) = AppUtils.shareUrl(this, input, title)
