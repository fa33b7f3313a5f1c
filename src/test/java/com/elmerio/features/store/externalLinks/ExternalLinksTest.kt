package com.elmerio.features.store.externalLinks

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import app.deeplink.DeepLinkParser
import com.elmerio.models.DeepLinking
import androidx.core.os.bundleOf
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
 * An external link opened in the app's web view screen, over the store host, with the argument its
 * callers pass (EffectData under URL_ARG; no screen of the tree navigates here yet).
 */
@RunWith(RobolectricTestRunner::class)
class ExternalLinksTest {
    @Test
    fun theLinkOpensInTheAppsWebView() {
        val link = "https://example.com/offers"
        val screen = ExternalLinksWebViewFragment().apply {
            arguments = bundleOf(ExternalLinksWebViewActivity.AppAction.URL_ARG to EffectData(link))
        }
        startStore().supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val webView = screen.requireView().findViewById<WebView>(R.id.web_view)
        waitUntil { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(link, shadowOf(webView).lastLoadedUrl)
    }

    /**
     * An external page link as the app reads it (DeepLinkParser: an "lp-" page), handed to the store
     * host as links are handed to it ("deep_linking"), opens in the browser.
     */
    @Test
    fun anExternalPageLinkOpensInTheBrowser() {
        placeholderFirebase()
        val activity = startStore()
        val link = "https://store.example/lp-summer"
        val parsed = DeepLinkParser.parseDeepLink(activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))!!
        assertEquals(DeepLinking.DeepLinkType.ExternalPage, parsed.type)
        activity.supportFragmentManager.setFragmentResult("deep_linking", bundleOf("deep_linking" to parsed))
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(link, opened.dataString)
    }
}
