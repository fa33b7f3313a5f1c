/*
 * Parses an https page link through DeepLinkParser as a VIEW intent would deliver it and passes
 * the result to the activity's openDeepLink. It then checks that the activity-level graph reaches
 * the web view screen and that its WebView loaded exactly the original link.
 */
package com.elmerio.features.store.externalLinks

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.navigation.findNavController
import app.deeplink.DeepLinkParser
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.placeholderFirebase
import testsupport.startStore
import testsupport.waitUntil

/**
 * Job: open an external link in the app - an external page link as the app reads it (DeepLinkParser: an
 * "lp-" page), handed to the store host as links are, opens in the app's web view screen.
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {
    @Test
    fun anExternalPageLinkOpensInTheAppsWebView() {
        placeholderFirebase()
        val activity = startStore()
        val link = "https://store.example/lp-summer"
        // The parser's result is forced non-null with !!, so a link it does not recognise fails at
        // this point.
        activity.openDeepLink(DeepLinkParser.parseDeepLink(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))!!)
        val nav = activity.findNavController(R.id.nav_host_activity)
        waitUntil { nav.currentDestination?.id == R.id.externalLinksWebViewFragment }
        val webView = activity.findViewById<WebView>(R.id.web_view)
        // Robolectric's lastLoadedUrl holds the last URL passed to loadUrl; it is polled until
        // set.
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
    }
}
