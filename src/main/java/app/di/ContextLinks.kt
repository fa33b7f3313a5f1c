package app.di

import android.content.Context

/** Opens [url] in the app that handles it (the browser for web pages). */
fun Context.openUrl(url: String) = AppUtils.openUrl(this, url)

/** Offers to share [link], with [text] as the chooser's title. */
fun Context.shareLink(link: String, text: String?) = AppUtils.shareUrl(this, link, text)
