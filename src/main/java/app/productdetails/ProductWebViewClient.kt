/*
 * Keeps link navigation out of the web view by handing every request's url to AppUtils.openUrl and
 * reporting it as handled.
 */
package app.productdetails

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.di.AppUtils

/**
 * Client of the product description web views; mode tells which screen it serves (0 the details
 * row, 1 the comments row, 2 the more-details sheet). Every link opens through AppUtils.openUrl.
 */
class ProductWebViewClient(val mode: Int) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a view there is no context to open the link with, so the default WebViewClient
        // decision applies.
        val context = view?.context ?: return super.shouldOverrideUrlLoading(view, request)
        AppUtils.openUrl(context, request?.url.toString())
        // Returning true stops the WebView from loading the url itself.
        return true
    }
}
