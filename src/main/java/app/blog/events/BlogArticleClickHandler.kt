/*
 * Turns a tapped list item into navigation from a BlogArticleFragment. It is a plain (Any) -> Unit
 * callback, so it can be given to code that takes a lambda. The mode fixed at construction decides
 * which item type it expects and which destination it opens.
 */
package app.blog.events

import com.badrsystems.lahmetak.R
import com.elmerio.features.store.blogArticle.BlogArticleFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import app.setup.analytics.Analytics
import blogarticle.ArticleArgsBuilder
import blogtag.FragmentArgsBuilder

// mode 0 opens a clicked article, any other mode opens the articles of a clicked tag
class BlogArticleClickHandler(
    private val fragment: BlogArticleFragment,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        when (mode) {
            0 -> {
                // The cast throws unless a mode-0 click hands in a BlogArticle. A null name or id
                // goes on as an empty string.
                val article = data as BlogArticle
                fragment.run {
                    navigateTo(
                        destination = R.id.action_global_blogArticleFragment,
                        bundle = ArticleArgsBuilder.createArgs(
                            article.name.orEmpty(),
                            article.id.orEmpty()
                        )
                    )
                }
            }

            else -> {
                val tag = data as BlogTag
                // The click is logged before the id is checked. A tag without an id is therefore
                // still logged but opens nothing.
                Analytics.logDisplayCategory(tag.name.toString(), "تفاصيل الطلب")
                // The tag id is required by the destination's args; a null id skips navigation.
                tag.id?.let {
                    fragment.navigateTo(
                        destination = R.id.action_global_blogArticleByTagFragment,
                        bundle = FragmentArgsBuilder.createArgs(tag.name.orEmpty(), it)
                    )
                }
            }
        }

    }
}
