/*
 * Runs a social sign-in inside a WebView and turns a message from the page into a saved session.
 * The provider argument picks the start page under AppStyles.baseUrl, and page start and finish
 * toggle the progress indicator. The page posts JSON through the bridge named "Android". A
 * successful message with a user id is mapped to a LoginModel. It is then saved and logged, and
 * the fragment closes, but only while the WebView is on the app's own host.
 */
package com.elmerio.features.authentication.loginBySocial

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import data.storage.UserSession
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.AuthModel
import com.elmerio.models.LoginModel
import com.elmerio.models.LoginModel.Case
import dagger.hilt.android.AndroidEntryPoint
import app.di.AppStyles
import app.databinding.LoginSocialBinding
import app.setup.analytics.Analytics
import jh.FragmentEvents
import jm.JsBridge
import javax.inject.Inject
import org.json.JSONObject

@AndroidEntryPoint
class LoginBySocialFragment : Hilt_LoginBySocialFragment<LoginSocialBinding, EmptyViewModel>() {

    @Inject
    lateinit var userShared: UserSession

    override val viewModel: EmptyViewModel by viewModels()
    private val provider by lazy {
        // Read lazily on its first use in the URL below; a missing "arg_data" argument makes the
        // !! throw there.
        arguments?.getString("arg_data")!!
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoginSocialBinding {
        return LoginSocialBinding.inflate(inflater, container, false)
    }

    override fun onFirstViewCreated() {
        //Web
        binding?.webView?.run {
            setup(
                onPageStarted = {
                    showProgressLoading()
                },
                onPageFinished = {
                    hideProgressLoading()
                }
            )
            val url = AppStyles.baseUrl + "auth/social-login/$provider"
            loadPage(url)
            // The callback parses each message as JSON, so malformed text throws from JSONObject.
            // It acts only when a "user" object has a non-empty "id" and "then_url" is present,
            // and a missing "success" key makes getBoolean throw.
            addJavascriptInterface(
                JsBridge(eventData = {
                    val json = JSONObject(it)

                    if (json.has("user") && json.getJSONObject("user").getString("id").isNotEmpty() && json.has("then_url")) {
                        val data = json.getJSONObject("user")
                        val success = json.getBoolean("success")
                        if(success) {
                            // Only the id is required: missing text fields become empty strings
                            // through optString, and missing flags become false through
                            // optBoolean. The model also gets a fresh AuthModel and the Normal
                            // case.
                            val login = LoginModel(
                                data.getString("id"),
                                data.optString("name"),
                                data.optString("first_name"),
                                data.optString("last_name"),
                                data.optString("email"),
                                data.optString("mobile"),
                                data.optString("mobile_code"),
                                data.optString("avatar"),
                                data.optString("gender"),
                                data.optString("type"),
                                data.optString("created_at"),
                                AuthModel(),
                                Case.Normal,
                                data.optBoolean("transaction_completed"),
                                data.optBoolean("is_email_verified"),
                                data.optBoolean("is_mobile_verified"),
                                data.optBoolean("twitter_connected"),
                                data.optBoolean("apple_connected"),
                                data.optBoolean("snapchat_connected"),
                                data.optBoolean("google_connected"),
                                data.optBoolean("facebook_connected"),
                                "",
                                null
                            )
                            // WebView.getUrl must be read on the UI thread, and the bridge
                            // callback may arrive on another thread.
                            activity?.runOnUiThread {
                                // If the WebView is on the provider's or any other foreign host,
                                // the message is dropped and the fragment stays open.
                                if (isStorePage(binding?.webView?.url)) {
                                    userShared.saveLoginModel(login)
                                    Analytics.logEvent("login")
                                    sendAction(FragmentEvents.CLOSE, false)
                                }
                            }
                        }
                    }
                },
            ), "Android")
        }
    }

    /**
     * Compares only hosts, ignoring case, so any path on the base host counts. A null URL or one
     * without a host returns false.
     */
    private fun isStorePage(pageUrl: String?): Boolean {
        val host = pageUrl?.let { Uri.parse(it).host } ?: return false
        return host.equals(Uri.parse(AppStyles.baseUrl.toString()).host, ignoreCase = true)
    }
}
