package com.elmerio.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher

/**
 * The app's web view: [setup] turns on scripts, reports loading to a callback, sends the page's
 * file chooser through an activity result launcher and closes on the page's window.close().
 */
class ElmerioWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /** The page's pending file chooser answer, set while the chooser is open. */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun setup(onLoading: (Boolean) -> Unit, launcher: ActivityResultLauncher<Intent>, onClose: () -> Unit) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                onLoading(true)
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
                fileChooserCallback = filePathCallback
                launcher.launch(fileChooserParams?.createIntent() ?: return false)
                return true
            }

            override fun onCloseWindow(window: WebView?) {
                onClose()
            }
        }
    }

    fun load(url: String) = loadUrl(url)

    /** Answers the pending file chooser with the picked files (none when cancelled). */
    fun onFileChooserResult(result: ActivityResult) {
        fileChooserCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        fileChooserCallback = null
    }
}
