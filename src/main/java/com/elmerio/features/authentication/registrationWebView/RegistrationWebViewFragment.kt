/*
 * Shows the site's registration form in a WebView whose address is built from the injected AppData
 * base URL. The WebView setup gets no fragment callback and gets this fragment's result launcher.
 */
package com.elmerio.features.authentication.registrationWebView

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.WebViewBinding
import javax.inject.Inject
import jm.JsBridge

@AndroidEntryPoint
class RegistrationWebViewFragment : Hilt_RegistrationWebViewFragment<WebViewBinding, EmptyViewModel>() {

    @Inject
    lateinit var appData: AppData

    override val viewModel : EmptyViewModel by viewModels()
    /**
     * Registered at construction, since activity result launchers must be registered before the
     * fragment is created; its result is ignored.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(inflater, container, false)
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onFirstViewCreated() {
        // Web
        binding?.webView?.run {
            setup(
                fragment = null,
                resultLauncher = resultLauncher
            )
            // The bridge named "Android" is installed but ignores every event it receives.
            addJavascriptInterface(
                JsBridge(eventData = {
                }),
                "Android"
            )
            // Adds a slash only when the base URL lacks a trailing one, so a base with or without
            // the slash yields exactly one separator before the login path.
            loadPage(appData.baseURL + if (appData.baseURL?.last() == '/') "login?form=registration" else "/login?form=registration")
        }
    }
}
