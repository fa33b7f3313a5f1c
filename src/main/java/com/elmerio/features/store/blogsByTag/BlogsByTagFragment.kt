/*
 * Shows a paged list of blog articles for one tag. onFirstViewCreated asks the view model to load
 * the tag, the view model answers with a PageAction, and handleAction passes its paging data to
 * the adapter. The swipe-refresh spinner is driven both by the adapter's load state and by
 * ButtonAction. Pulling to refresh repeats the same load, so the newly submitted data replaces the
 * list.
 */
package com.elmerio.features.store.blogsByTag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.databinding.BlogsByTagBinding
import app.network.ButtonAction
import app.network.FragmentAction
import blogs.BlogsAdapter
import blogs.BlogsByTagActions
import com.badrsystems.lahmetak.R
import blogarticle.ArticleArgsBuilder
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import blogtags.PageAction
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import extensions.dp

@AndroidEntryPoint
class BlogsByTagFragment : Hilt_BlogsByTagFragment<BlogsByTagBinding, BlogsByTagViewModel>() {

    /**
     * Built with the fragment, so the same adapter is reused for every view the fragment creates.
     */
    val adapter = BlogsAdapter(true)
    override val viewModel by viewModels<BlogsByTagViewModel>()
    /**
     * Read once, on first use; a missing "tagId" argument gives DEFAULT_INT as a string, and a
     * missing arguments bundle makes requireArguments throw.
     */
    private val tagId by lazy { requireArguments().getString("tagId", DEFAULT_INT.toString()) }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BlogsByTagBinding =
        BlogsByTagBinding.inflate(inflater,container,false).also {
            it.languageWords=languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // collectLatest drops work for an older load state; the spinner shows only while a
            // refresh load is running, and binding?. skips the update when no view exists.
            adapter.loadStateFlow.collectLatest {
                binding?.swipeRefresh?.isRefreshing = it.refresh is LoadState.Loading
            }
        }
    }

    override fun onFirstViewCreated() {
        viewModel.loadBlogsByTag(tagId)
        binding?.apply {
            recyclerView.adapter = adapter
            adapter.onItemClick = { _, i -> openBlogDetails(i) }
            adapter.onActionClick = { b, bl, position -> handleValueAction(b, bl, position) }
            val itemSpacing = 8f.dp
            recyclerView.addItemDecoration(SpacingItemDecoration(0, 0, itemSpacing, itemSpacing))
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(10)
            swipeRefresh.setOnRefreshListener { viewModel.loadBlogsByTag(tagId) }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> handleButtonAction(action)
            is PageAction -> handlePageAction(action)
        }
    }

    private fun handleButtonAction(event: ButtonAction) {
        binding?.swipeRefresh?.isRefreshing = event.isLoading
    }

    private fun handlePageAction(action: PageAction) {
        // submitData suspends while this paging data is in use, so it runs in its own coroutine
        // rather than holding up handleAction.
        lifecycleScope.launch { adapter.submitData(action.blogs) }
    }

    /** Opens the article of [id]; its name comes with the loaded article. */
    private fun openBlogDetails(id: String) {
        navigateTo(R.id.action_global_blogArticleFragment, ArticleArgsBuilder.createArgs("", id))
    }

    /** A tag of an article opens that tag's articles. */
    private fun handleValueAction(tag: BlogTag, article: BlogArticle, position: Int) {
        BlogsByTagActions(this, 3).invoke(tag)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
