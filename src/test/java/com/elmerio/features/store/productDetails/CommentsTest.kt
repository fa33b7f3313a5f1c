/*
 * Exercises a product's comments from its details screen. Covered are a guest's sign-in prompt, an
 * empty comment that must not be sent, a written comment, and reporting a comment from the
 * all-comments sheet and from the details list. commentsOf201 opens product 201, optionally signed
 * in and after a setup block, and selects its comments tab. stored() then reads the server's copy
 * of the comments with the saved token to confirm each effect. Tests that call stored() must have
 * signed in first, since token is lateinit.
 */
package com.elmerio.features.store.productDetails

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.allComments.subControllers.AllCommentsSheetFragment
import com.elmerio.features.store.allComments.subControllers.ReportCommentSheetFragment
import com.elmerio.views.SendCommentCell
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.findNavController
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.signIn
import testsupport.standIn
import testsupport.waitUntil

/** Comments on a product, signed in as Sara: all comments from the details screen, writing one, reporting one (there and on the details screen); guests are asked to sign in. */
@RunWith(RobolectricTestRunner::class)
class CommentsTest {
    /**
     * Left unassigned in guest mode; stored() reads it, so calling stored() before any signed-in
     * open throws.
     */
    private lateinit var token: String

    /** Signs Sara in (unless [asGuest]), runs [first], opens product 201 and shows its comments tab. */
    private fun commentsOf201(asGuest: Boolean = false, first: () -> Unit = {}): ProductDetailsFragment {
        // The sign-in and setup run inside openProduct's block, so comments posted in setup are
        // present when the product loads.
        val screen = openProduct(201) { if (!asGuest) token = signIn().token!!; first() }
        // Scrolls so the row holding the tab bar is bound; before that the two-tab layout is not
        // in the view tree.
        screen.binding!!.recyclerView.scrollToPosition(1)
        waitUntil { views(screen.requireView()).any { it is TabLayout && it.tabCount == 2 } }
        // Tab index 1 is the comments tab.
        views(screen.requireView()).first { it is TabLayout && it.tabCount == 2 }.let { (it as TabLayout).getTabAt(1)!!.select() }
        return screen
    }

    @Test
    fun aGuestIsAskedToSignInAndAnEmptyCommentIsNotSent() {
        val guest = commentsOf201(asGuest = true)
        assertEquals(guest.getString(R.string.comment_sign_in), guest.requireView().findViewById<SendCommentCell>(R.id.send_comment_view).binding.btnSignIn.text.toString())
        guest.requireView().findViewById<SendCommentCell>(R.id.send_comment_view).binding.btnSignIn.performClick()
        // A guest's sign-in button navigates the activity's host to the sign-in sheet.
        waitUntil { guest.requireActivity().findNavController(R.id.nav_host_activity).currentDestination?.id == R.id.hostLoginSheetFragment }

        // A second signed-in open in the same test, which also assigns token for the stored()
        // calls below.
        val screen = commentsOf201()
        val before = stored().size
        assertEquals(screen.getString(R.string.comment_send), screen.requireView().findViewById<SendCommentCell>(R.id.send_comment_view).binding.btnSend.text.toString())
        screen.requireView().findViewById<SendCommentCell>(R.id.send_comment_view).binding.btnSend.performClick()
        // The send button is clicked with an empty field. Any failure from waitUntil when the
        // count does not change is swallowed, so the assertion that follows decides the outcome.
        runCatching { waitUntil(2) { stored().size != before } }
        assertEquals(before, stored().size)
    }

    /** The comments of product 201 in the stand-in. */
    private fun stored() = standIn("GET", "products/201/comments?per_page=100", token).getAsJsonArray("data").map { it.asJsonObject }

    @Test
    fun aWrittenCommentIsSent() {
        val screen = commentsOf201()
        val cell = screen.requireView().findViewById<SendCommentCell>(R.id.send_comment_view)
        assertEquals(screen.getString(R.string.comment_hint), cell.binding.commentEdit.hint.toString())
        cell.binding.commentEdit.setText("Soft and fresh dates")
        assertEquals(screen.getString(R.string.comment_send), cell.binding.btnSend.text.toString())
        cell.binding.btnSend.performClick()
        // The screen's own product model must hold the new comment, not only the server.
        waitUntil { screen.productsAdapter.product.comments?.any { it.content == "Soft and fresh dates" } == true }
        // The comment must also be stored on the server, not only added locally.
        assertTrue(stored().any { it.get("content").asString == "Soft and fresh dates" })
        // The list on the details shows it at once.
        waitUntil { views(screen.requireView()).any { it.id == R.id.content_text && it.isShown && (it as TextView).text.toString() == "Soft and fresh dates" } }
    }

    @Test
    fun allCommentsOpenAndOneIsReported() {
        // Posts two comments through the server before the screen opens: "Comment number 0" and
        // "Comment number 1".
        val screen = commentsOf201 { repeat(2) { standIn("POST", "products/201/comments", token, """{"comment": "Comment number $it"}""") } }
        waitUntil { screen.requireView().findViewById<View>(R.id.tv_show_all)?.isShown == true }
        screen.requireView().findViewById<View>(R.id.tv_show_all).performClick()
        // The new design (the store's schema names none) shows them in its sheet.
        waitUntil { (screen.childFragmentManager.findFragmentByTag("AllCommentsSheetFragment") as? AllCommentsSheetFragment)?.view != null }
        val all = screen.childFragmentManager.findFragmentByTag("AllCommentsSheetFragment") as AllCommentsSheetFragment
        val list = all.binding!!.commentsList
        // Measures and lays out the list at a fixed 1080 by 1920 on each poll, so the RecyclerView
        // creates its rows without a real window.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1080, 1920); texts(list).contains("Comment number 1") }
        // The first stored comment is taken as the one in the list's first row, so both must share
        // the same order.
        val first = stored().first()
        // Reports the comment in the list's first row.
        views(list.getChildAt(0)).first { it.id == R.id.btn_report }.performClick()
        waitUntil { all.childFragmentManager.fragments.any { it is ReportCommentSheetFragment && it.view != null } }
        val report = all.childFragmentManager.fragments.first { it is ReportCommentSheetFragment } as ReportCommentSheetFragment
        report.binding!!.confirmButton.performClick()
        // Compares the ids as JSON elements and polls until the server marks that comment as
        // reported.
        waitUntil { stored().first { it.get("id") == first.get("id") }.get("is_reported").asBoolean }
    }

    @Test
    fun aCommentIsReportedFromTheDetails() {
        val screen = commentsOf201()
        val first = stored().first()
        waitUntil { views(screen.requireView()).any { it.id == R.id.btn_report && it.isShown } }
        // Reports the first visible comment on the details screen itself, without opening the
        // all-comments sheet.
        views(screen.requireView()).first { it.id == R.id.btn_report && it.isShown }.performClick()
        waitUntil { stored().first { it.get("id") == first.get("id") }.get("is_reported").asBoolean }
    }
}
