/*
 * Feeds a paged article result into the fragment's adapter; the view model must be
 * GetArticlesByTagSuccess, or the cast throws.
 */
package blogs

import app.network.FragmentAction
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment

class BlogsByTagCollector (
        private val fragment: BlogsByTagFragment,
        private val viewModel: FragmentAction
) {
    suspend operator fun invoke() {
        val event = viewModel as GetArticlesByTagSuccess
        fragment.adapter.submitData(event.blogs)
    }
}
