/*
 * Wraps WebView so a screen sets it up with one call. Each setup overload installs its own
 * WebViewClient, and the three-argument one also installs the WebChromeClient that routes the
 * page's file inputs through a launcher. Picking files takes two steps in order: onShowFileChooser
 * stores the page's callback and launches the chooser intent, then the host passes the
 * ActivityResult to onFileChooserResult, which answers and clears it. downloadFile hands a link to
 * the system DownloadManager instead of loading it in the view.
 */
package com.elmerio.views

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

/**
 * The app's web view: [setup] turns on scripts, reports loading to a callback, sends the page's
 * file chooser through an activity result launcher and closes on the page's window.close().
 */
class ElmerioWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /** The page's pending file chooser answer, set while the chooser is open. */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    /** Told of each page that [setup]'s client starts loading: its url and this view. */
    var onUrlLoading: ((String, WebView?) -> Unit)? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(onLoading: (Boolean) -> Unit, launcher: ActivityResultLauncher<Intent>, onClose: () -> Unit) {
        // DOM storage gives the page localStorage and sessionStorage alongside scripts.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Replaces any client set before, so the latest setup call decides which page callbacks
        // fire.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // onLoading(true) runs before onUrlLoading; a null url calls onLoading only.
                onLoading(true)
                url?.let { onUrlLoading?.invoke(it, view) }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                onLoading(false)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before launching, so onFileChooserResult can answer it when the result
                // arrives.
                fileChooserCallback = filePathCallback
                // Returns false without launching when the page gave no params; returning true
                // tells the WebView this view will answer the callback.
                launcher.launch(fileChooserParams?.createIntent() ?: return false)
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                onClose()
            }
        }
    }

    /**
     * Loads url exactly as loadPage does.
     */
    fun load(url: String) = loadUrl(url)

    /** Loads the page at [url]. */
    fun loadPage(url: String) = loadUrl(url)

    /** [setup] for a page that only reports its loading: [onPageStarted], then [onPageFinished]. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setup(onPageStarted: () -> Unit, onPageFinished: () -> Unit) {
        // Sets only a WebViewClient. A WebChromeClient from an earlier three-argument setup stays
        // in place, so file choosing and window closing keep working, but onUrlLoading is no
        // longer called.
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                onPageStarted()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                onPageFinished()
            }
        }
    }

    /** [setup] for a page that may pick files through [resultLauncher]; [fragment] is not used. */
    fun setup(fragment: Fragment?, resultLauncher: ActivityResultLauncher<Intent>) =
        setup(onLoading = {}, launcher = resultLauncher, onClose = {})

    /**
     * Downloads [url] to the public Downloads folder as [invoiceName] through the download manager,
     * with the page's cookie so the request is authenticated like the page.
     */
    fun downloadFile(url: String, invoiceName: String) {
        val request = DownloadManager.Request(Uri.parse(url))
        // No header is added when the cookie store holds nothing for this url.
        CookieManager.getInstance().getCookie(url)?.let { request.addRequestHeader("cookie", it) }
        request.setTitle(invoiceName)
        // The notification shows while the file downloads and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, invoiceName)
        (context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
    }

    /** Runs a "javascript:" url in the loaded page. */
    fun loadScript(script: String) = loadUrl(script)

    /** Answers the pending file chooser with the picked files (none when cancelled). */
    fun onFileChooserResult(result: ActivityResult) {
        // parseResult gives the picked uris, or null when the result is not OK or holds no data.
        // The callback is cleared afterwards, so a later result cannot answer the same request
        // twice.
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileChooserCallback = null
    }
}
