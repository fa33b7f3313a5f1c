/*
 * Passes each message a page posts on to the callback given at construction.
 */
package web

import android.webkit.JavascriptInterface

/**
 * The object a web page reaches as a script interface: each postMessage(data) from the page is
 * passed to [onEvent].
 */
class JavascriptBridge(private val onEvent: (String) -> Unit) {

    /**
     * The annotation exposes this method to page scripts; the WebView calls it off the main
     * thread.
     */
    @JavascriptInterface
    fun postMessage(data: String) = onEvent(data)
}
