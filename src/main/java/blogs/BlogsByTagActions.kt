/*
 * One callable handles four kinds of fragment events, and the branch is fixed when it is built.
 * invoke casts the untyped event to the class its branch expects, so a mismatched event throws
 * ClassCastException. Branch 1 hands the fragment's load-state handler a new branch-0 instance as
 * its loading toggle. Branches 2 and 3 navigate with a name and id, turning nulls into empty
 * strings.
 */
package blogs

import android.view.View
import androidx.paging.CombinedLoadStates
import blogarticle.ArticleArgsBuilder
import blogtag.FragmentArgsBuilder
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag

// branch picks the handler: 0 loading toggle, 1 load states, 2 article click, otherwise tag click.
class BlogsByTagActions (
        private val fragment: BlogsByTagFragment,
        private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when(branch){
            0 -> {
                val boolean = event as Boolean
                // The two views are always set opposite: true shows loading and hides content.
                fragment.binding?.loadingView?.visibility = if (!boolean) View.GONE else View.VISIBLE
                fragment.binding?.contentView?.visibility = if (boolean) View.GONE else View.VISIBLE
            }
            1 -> {
                val combinedLoadStates = event as CombinedLoadStates
                fragment.handleLoadState(combinedLoadStates.refresh, combinedLoadStates.append, fragment.adapter.itemCount, BlogsByTagActions(fragment, 0))
            }
            2 -> {
                val blogArticle = event as BlogArticle
                fragment.navigateTo(R.id.action_global_blogArticleFragment, ArticleArgsBuilder.createArgs(blogArticle.name ?: "", blogArticle.id ?: ""))
            }
            else -> {
                val blogTag = event as BlogTag
                fragment.navigateTo(R.id.action_global_blogArticleByTagFragment, FragmentArgsBuilder.createArgs(blogTag.name ?: "", blogTag.id ?: ""))
            }
        }

    }
}
