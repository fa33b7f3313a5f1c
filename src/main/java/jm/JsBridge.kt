/*
 * Hands each string from the page's script to a Kotlin callback unchanged.
 */
package jm

import android.webkit.JavascriptInterface

/**
 * The object a web page reaches as "Android": each message the page posts goes to [eventData],
 * on the web view's background thread.
 */
class JsBridge(private val eventData: (String) -> Unit) {

    @JavascriptInterface
    fun postMessage(message: String) {
        eventData(message)
    }
}
