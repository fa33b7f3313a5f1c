/*
 * Exercises the blog screens in the store host under Robolectric: category tabs with their article
 * lists, opening an article, then a related article, then a tag's articles, and sharing an
 * article's link. Each test starts the store with startStore. It then either lays a screen over
 * the activity's content with show or navigates the home tab's controller. It waits with waitUntil
 * until data from the store API reaches the views, and only then taps or asserts.
 */
package com.elmerio.features.store.blogs

import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import blogarticle.ArticleArgsBuilder
import com.badrsystems.lahmetak.R
import com.elmerio.features.mainActivity.MainActivity
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.currentTabScreen
import testsupport.openTab
import testsupport.startStore
import testsupport.waitUntil

/**
 * The blog screens over the store host, reached as the home tab reaches them, against the stand-in's
 * three articles.
 */
@RunWith(RobolectricTestRunner::class)
class BlogsTest {
    /**
     * Adds [screen] over the activity's content view; commitNow runs the transaction at once, so
     * requireView works on the returned fragment straight away.
     */
    private fun <T : Fragment> MainActivity.show(screen: T): T {
        supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    /** Browse the blog by category: its categories become tabs after "all"; a category's tab lists its articles. */
    @Test
    fun aCategoryTabListsItsArticles() {
        val screen = startStore().show(BlogsFragment())
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.blogs_categories)
        // Three tabs means "all" followed by two categories; tab 1 is the first category, whose
        // list holds two articles.
        waitUntil { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.blogs_rv)
        waitUntil { list.adapter!!.itemCount == 2 }
    }

    /** Read the blog: an article opens from the list, then a related article, then the articles of its tag. */
    @Test
    fun anArticleOpensFromTheBlogThenARelatedOneAndItsTag() {
        val activity = startStore()
        activity.openTab(R.id.nav_home_page).navigate(R.id.action_global_blogsFragment)
        // Waits until the first row of [list] on the current tab screen is bound. When [title] is
        // given, it also waits until that screen's title view shows a non-empty text that is part
        // of [title], so the tap lands on the screen just opened rather than the one before. Then
        // it clicks that row.
        fun tap(list: Int, title: String? = null) {
            val rows = { activity.currentTabScreen()?.view?.findViewById<RecyclerView>(list) }
            waitUntil { rows()?.findViewHolderForAdapterPosition(0) != null && (title == null || activity.currentTabScreen()!!.requireView().findViewById<TextView>(R.id.title).text.toString().let { it.isNotEmpty() && it in title }) }
            rows()!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        tap(R.id.blogs_rv)
        tap(R.id.related_rv, "Coffee as a gift القهوة هدية")
        tap(R.id.tags_rv, "Brewing pour-over at home تحضير القهوة المقطرة في المنزل")
        // The tag screen counts as loaded only once its adapter holds two articles and at least
        // one row is laid out.
        waitUntil { (activity.currentTabScreen() as? BlogsByTagFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { it.adapter!!.itemCount == 2 && it.childCount > 0 } == true }
    }

    /** Share an article: the store host's share button offers the article's link to share. */
    @Test
    fun anArticleIsShared() {
        val activity = startStore()
        // Opens article 3 directly on the home tab's controller; nav is kept so the test can check
        // afterwards that sharing did not navigate away.
        val nav = activity.openTab(R.id.nav_home_page).apply { navigate(R.id.action_global_blogArticleFragment, ArticleArgsBuilder.createArgs("", "3")) }
        waitUntil { (activity.currentTabScreen() as? BlogArticleFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.btn_share).performClick()
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity below is
        // what takes it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The link travels inside the chooser as the EXTRA_TEXT of the wrapped EXTRA_INTENT; the
        // String-only getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the link's ending is checked: the path must name article 3.
        assertTrue(link, link.endsWith("articles/3"))
        assertEquals(R.id.blogArticleFragment, nav.currentDestination?.id)
    }
}
