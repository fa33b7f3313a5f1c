package com.elmerio.features.store.externalLinks

import android.webkit.WebView
import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
}
