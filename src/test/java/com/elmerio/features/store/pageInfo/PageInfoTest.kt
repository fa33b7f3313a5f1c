/*
 * Opens the "About us" info page inside the settings tab for a signed-in customer. It checks that
 * the page text and its comments load, and that a posted comment is listed. Both tests share
 * openAboutUs, which starts the store, signs in and navigates with PageInfoArgs. The returned root
 * view is then queried by view id while waitUntil polls for asynchronous loads.
 */
package com.elmerio.features.store.pageInfo

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import navargs.PageInfoArgs
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.currentTabScreen
import testsupport.openInTab
import testsupport.placeholderFirebase
import testsupport.signIn
import testsupport.startStore
import testsupport.waitUntil

/** The info page "About us" opened from the settings tab (as the store-about options sheet opens it). */
@RunWith(RobolectricTestRunner::class)
class PageInfoTest {
    /**
     * Signs in before navigating, so the page opens with a session that the comment test relies on
     * for sending. It returns the root view only after the current tab screen is a
     * PageInfoFragment.
     */
    private fun openAboutUs(): View {
        placeholderFirebase()
        val activity = startStore()
        signIn()
        activity.openInTab(R.id.nav_settings, R.id.action_global_pageInfoFragment, PageInfoArgs.create("About us", "1"))
        waitUntil { activity.currentTabScreen() is PageInfoFragment }
        return activity.currentTabScreen()!!.requireView()
    }

    /** Read the page and its comments. */
    @Test
    fun thePageShowsItsTextAndComments() {
        val screen = openAboutUs()
        val page = shadowOf(screen.findViewById<WebView>(R.id.x_web_view))
        // The page body is passed to loadDataWithBaseURL, so the shadow's recorded data is
        // searched for text the page is expected to contain.
        waitUntil { page.lastLoadDataWithBaseURL?.data?.contains("1998") == true }
        // The adapter can still be null before the comments arrive, so a missing adapter counts as
        // zero items.
        waitUntil { (screen.findViewById<RecyclerView>(R.id.x_recycler).adapter?.itemCount ?: 0) >= 1 }
    }

    /** Comment on the page, signed in: the comment is stored and listed. */
    @Test
    fun myCommentIsSentAndListed() {
        val screen = openAboutUs()
        val comments = screen.findViewById<RecyclerView>(R.id.x_recycler)
        waitUntil { (comments.adapter?.itemCount ?: 0) >= 1 }
        // Read only after at least one comment is shown, so a late first load is not mistaken for
        // the new comment.
        val before = comments.adapter!!.itemCount
        screen.findViewById<EditText>(R.id.comment_edit).setText("A great story")
        screen.findViewById<View>(R.id.btn_send).performClick()
        // Exactly one more item must appear: a duplicate insert or a full reload with other
        // changes fails the wait.
        waitUntil { comments.adapter!!.itemCount == before + 1 }
        // After a successful send the input must be cleared.
        assertTrue(screen.findViewById<EditText>(R.id.comment_edit).text.isEmpty())
    }
}
