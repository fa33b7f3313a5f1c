/*
 * Checks in an emulated Android runtime that an order's invoice can be opened and downloaded. A
 * signed-in customer places an order through testsupport, opens its details in the orders tab,
 * taps the subtitle to reach the invoice web page, then taps the host's download button. The test
 * asserts that the page URL carries the order id and a key. It also asserts that exactly that URL
 * was queued with the download manager under a title built from the order number. Each step waits
 * on the previous screen's state, so the order of calls matters.
 */
package com.elmerio.features.store.orderDetails

import android.Manifest
import android.app.DownloadManager
import android.view.View
import android.webkit.WebView
import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.orderDetails.subControllers.OrderInvoiceWebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.cancelOrder
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeOrder
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil

/** Job: see an order's invoice - "browse invoice" on its details opens the invoice page, the store host's download button saves it. */
@RunWith(RobolectricTestRunner::class)
class OrderInvoiceTest {
    /**
     * Ends by cancelling the order it placed, so it must reach the last line; a failed assertion
     * above leaves the order in place.
     */
    @Test
    fun theInvoiceOpensAndIsDownloaded() {
        placeholderFirebase()
        // Granted before the store starts, so the download button later runs with write access
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = startStore()
        val token = signIn().token!!
        // The order id drives every later check: the details arguments, the invoice URL fragment
        // and the download title.
        val orderId = placeOrder(token)
        activity.openInTab(R.id.nav_orders, R.id.action_global_orderDetails, bundleOf("order_id" to orderId))
        // The subtitle click only has something to open once the details screen has loaded an
        // invoice URL. The safe cast yields null while another screen is still current, so the
        // wait keeps polling instead of throwing.
        waitUntil { (activity.currentTabScreen() as? OrderDetailsFragment)?.invoiceUrl?.isNotEmpty() == true }
        (activity.currentTabScreen() as OrderDetailsFragment).binding!!.subtitle.performClick()
        waitUntil { (activity.currentTabScreen() as? OrderInvoiceWebViewFragment)?.view != null }
        // Reads the web view through its shadow, which records the last URL passed to loadUrl
        // without a real browser.
        val page = shadowOf(activity.currentTabScreen()!!.requireView().findViewById<WebView>(R.id.web_view))
        waitUntil { page.lastLoadedUrl != null }
        // For order 42 the loaded URL must contain "invoice/42?key=".
        assertEquals(true, page.lastLoadedUrl.contains("invoice/$orderId?key="))
        activity.findViewById<View>(R.id.btn_download).performClick()
        val downloads = activity.getSystemService(DownloadManager::class.java)
        waitUntil { shadowOf(downloads).requestCount > 0 }
        // A download manager cursor starts before its first row, so moveToFirst is needed before
        // any getString call.
        val queued = downloads.query(DownloadManager.Query()).apply { moveToFirst() }
        assertEquals(page.lastLoadedUrl, queued.getString(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
        // Order 42 gives the title "Order#42-invoice.pdf".
        assertEquals("Order#$orderId-invoice.pdf", queued.getString(queued.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)))
        cancelOrder(token, orderId) // Sara's points back for the other tests
    }
}
