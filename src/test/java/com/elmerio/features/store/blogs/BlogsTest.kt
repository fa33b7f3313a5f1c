package com.elmerio.features.store.blogs

import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import blogarticle.ArticleArgsBuilder
import blogtag.FragmentArgsBuilder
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
 * The blog screens over the store host, opened with the arguments their callers build (the share test
 * opens the article in the home tab by its action; the VK_NAVIGATE and deep-link handlers are missing),
 * against the stand-in's three articles.
 */
@RunWith(RobolectricTestRunner::class)
class BlogsTest {
    private fun <T : Fragment> MainActivity.show(screen: T): T {
        supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }

    /** Browse the blog by category: its categories become tabs after "all"; a category's tab lists its articles. */
    @Test
    fun aCategoryTabListsItsArticles() {
        val screen = startStore().show(BlogsFragment())
        val tabs = screen.requireView().findViewById<TabLayout>(R.id.blogs_categories)
        waitUntil { tabs.tabCount == 3 }
        tabs.getTabAt(1)!!.select()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.blogs_rv)
        waitUntil { list.adapter!!.itemCount == 2 }
    }

    /** Read an article: its title, and its tags to open. */
    @Test
    fun anArticleShowsItsTitleAndTags() {
        val screen = startStore().show(BlogArticleFragment().apply { arguments = ArticleArgsBuilder.createArgs("", "3") })
        val title = screen.requireView().findViewById<TextView>(R.id.title)
        waitUntil { title.text.isNotEmpty() }
        assertTrue(title.text.toString() in setOf("Coffee as a gift", "القهوة هدية"))
        waitUntil { screen.requireView().findViewById<RecyclerView>(R.id.tags_rv).adapter?.itemCount == 2 }
    }

    /** Articles with a tag: the two "brewing" articles. */
    @Test
    fun aTagListsItsArticles() {
        val screen = startStore().show(BlogsByTagFragment().apply { arguments = FragmentArgsBuilder.createArgs("brewing", 1) })
        val list = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter?.itemCount == 2 }
    }

    /** Share an article: the store host's share button offers the article's link to share. */
    @Test
    fun anArticleIsShared() {
        val activity = startStore()
        val nav = activity.openTab(R.id.nav_home_page).apply { navigate(R.id.action_global_blogArticleFragment, ArticleArgsBuilder.createArgs("", "3")) }
        waitUntil { (activity.currentTabScreen() as? BlogArticleFragment)?.view?.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        activity.findViewById<View>(R.id.btn_share).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val link = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.endsWith("articles/3"))
        assertEquals(R.id.blogArticleFragment, nav.currentDestination?.id)
    }
}
