/*
 * Shows one store blog article: a header, an HTML body, a horizontal row of related items and a
 * wrapping row of tags. The article id comes from the arguments. The view model loads it on the
 * first view and on each swipe refresh, and the result returns as an ArticleAction that fills the
 * views and stores the URL a later ShareAction shares. Loading state reaches the host through
 * LoadingAction, and the refresh spinner follows ButtonAction. Fragment results posted under
 * "child_cation" on the grandparent's manager become actions or navigation requests sent to the
 * parent.
 */
package com.elmerio.features.store.blogArticle

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BlogArticle
import com.elmerio.models.BlogTag
import com.elmerio.models.LanguageWords
import app.network.ButtonAction
import app.network.FragmentAction
import actions.LoadingAction
import app.network.TitleAction
import app.listadapters.HomeSectionAdapter
import app.setup.analytics.Analytics
import app.blog.events.GetArticleByIdSuccess as ArticleAction
import app.blog.events.OnShareArticle as ShareAction
import app.blog.events.BlogArticleClickHandler
import app.databinding.FragmentBlogArticleBinding
import decorations.SpacingItemDecoration
import extensions.getWord
import app.di.shareText
import helpers.webStyle
import extensions.dpToPx
import extensions.loadHtml
import extensions.loadImage
import utils.setTextStyle
import app.di.AppStyles.themeColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BlogArticleFragment : Hilt_BlogArticleFragment<FragmentBlogArticleBinding, BlogArticleViewModel>() {

    companion object {
        const val FIRST_INDEX = 0
    }

    /**
     * Null until the first ArticleAction arrives, so a share request before then logs the
     * analytics event but opens nothing.
     */
    private var articleUrl: String?=null
    @Inject
    lateinit var languageWords: LanguageWords
    override val viewModel by viewModels <BlogArticleViewModel>()

    /**
     * Read once from the arguments under EK_ID. It is an empty string when there are no arguments
     * or no such key, and that empty id is still passed to loadArticle.
     */
    val articleId by lazy {
        arguments?.getString(EK_ID,"") ?: ""
    }

    /**
     * Built with the fragment rather than the view, so the adapter and its items outlive a
     * destroyed view. Stable ids let the list match items across replaceItems calls.
     */
    private val relatedAdapter = HomeSectionAdapter(4).apply {
        setHasStableIds(true)
    }
    private val tagsAdapter = HomeSectionAdapter(1)

    /**
     * Called by the base class for view-model actions and directly by the fragment-result
     * listener. Action types not matched here are ignored.
     */
    override fun handleAction(action: FragmentAction) {

        when(action){

            is ButtonAction -> {
                binding?.run {
                    swipeRefresh.isRefreshing = action.isLoading
                }
            }

            is ArticleAction -> {
                val data = action.blogs
                // The host title gets the article name, or an empty string when the article has
                // none.
                sendAction(TitleAction(data.getName()?:""), false)
                articleUrl = data.getUrl()
                // binding is null once the view is gone, and then only the title action and
                // articleUrl take effect.
                binding?.run {
                    data.getName().let {
                        title.text = it
                    }
                    data.getAuthor().let {
                        tvAuthorName.setTitle(it)
                    }
                    data.getCreatedAt().let {
                        tvArticleDate.setTitle(it)
                    }
                    data.getImage().let {
                        ivArticleImage.loadImage(it)
                    }
                    // These four views are made visible here, once an article has arrived.
                    tvAuthorName.isVisible = true
                    tvArticleDate.isVisible = true
                    ivArticleImage.isVisible = true
                    separatorLine.isVisible = true
                    // A null description leaves the web view showing whatever it held before.
                    data.getDescription()?.let {
                        webViewDescription.loadHtml(it, webStyle)
                    }
                }

                // An empty related list skips this whole block, leaving the section title and row
                // as they were.
                if (data.getRelated().isNotEmpty()) {
                    data.getRelated().let {
                        binding?.run {
                            tvSectionTitle.apply {
                                setTextStyle(1)
                                setTextColor(themeColor)
                                text = languageWords.pages.blogArticles["related"]
                            }
                            separatorLine.setBackgroundColor(themeColor)
                            relatedRv.apply {
                                adapter = relatedAdapter
                                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                                val space = 8F.dpToPx()
                                val padding = 4F.dpToPx()
                                // This runs on every ArticleAction, including each swipe refresh,
                                // so the spacing decoration is only added when none is present.
                                if (itemDecorationCount == 0) addItemDecoration(
                                    SpacingItemDecoration(
                                        left = padding,
                                        right = padding,
                                        top = space,
                                        bottom = space
                                    )
                                )

                                setHasFixedSize(true)
                                setItemViewCacheSize(10)
                            }
                            // Related items and tags use the same handler class, with 0 here and 1
                            // for tags.
                            relatedAdapter.onItemClick = BlogArticleClickHandler(this@BlogArticleFragment, 0)
                            relatedAdapter.replaceItems(it)
                        }
                    }
                }
                // The tags list is made visible only here, so an article without tags leaves it in
                // whatever state the layout or an earlier article gave it.
                if (data.getTags().isNotEmpty()) {
                    data.getTags().let {
                        binding?.tagsRv?.run {
                            // As with the related list, the decoration is only added once here.
                            if (itemDecorationCount == 0) addItemDecoration(SpacingItemDecoration(spacing = 4F.dpToPx()))
                            adapter = tagsAdapter
                            // Row direction with wrapping lays tags out side by side and starts a
                            // new line when one line is full.
                            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                                flexWrap = FlexWrap.WRAP
                            }
                            isVisible = true
                        }
                        tagsAdapter.setOnItemClick(BlogArticleClickHandler(this@BlogArticleFragment, 1))
                        tagsAdapter.replaceItems(it)
                    }
                }
            }

            is ShareAction ->{
                // Logged on every share request, even when there is no URL or context to share
                // with.
                Analytics.logEvent("share_article")
                // Shares the stored article URL and passes the localized "share" word along with
                // it.
                articleUrl?.let {
                context?.let {con ->
                    con.shareText(it, languageWords.getWord("share") as String?)
                }
            } }
        }
    }

    override fun onDestroyView() {
        // Clears the host's loading state before the view is torn down.
        sendAction(LoadingAction(false), false)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // On every start, the host is told to show loading after 500 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            sendAction(LoadingAction(true), false)
        },500)
    }

    override fun onFirstViewCreated() {
        // Pull-to-refresh repeats this same request with the same id.
        viewModel.loadArticle(articleId)
        binding?.run {
            swipeRefresh.setOnRefreshListener {
                viewModel.loadArticle(articleId)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view,savedInstanceState)
        // Registered on the grandparent's manager with this fragment as lifecycle owner, so the
        // listener goes away when this fragment is destroyed.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation",this){_,bundle->
            // The host's own actions (its share button) come as a parcel under "child_cation".
            BundleCompat.getParcelable(bundle, "child_cation", FragmentAction::class.java)?.let(::handleAction)
            // One bundle can carry several keys, and each key present is handled in turn, so a
            // bundle with both EK_TAG and EK_ID sends two navigation results.
            val id = bundle.getString(EK_ID)
            // A tag reuses the received bundle, adds a link and the custom-page id, and forwards
            // it to the parent.
            bundle.getString(EK_TAG)?.let {
                bundle.putString("link",it)
                bundle.putInt("id",BaseFragment.FragmentID.CUSTOM_PAGE)
                setFragmentResult(BaseFragment.VK_NAVIGATE,bundle)
            }
            id?.let {
                // An id becomes a store URL opened as a blog article. For example, id 42 gives
                // "$STORE_URL/blogs/article/42".
                setFragmentResult(BaseFragment.VK_NAVIGATE, bundleOf(
                    BaseFragment.EK_LINK to "$STORE_URL/blogs/article/${id}",
                    BaseFragment.EK_ID to FragmentID.BLOG_ARTICLE
                ))
            }
        }
    }

    /**
     * Inflated without attaching, so the container only supplies layout parameters.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBlogArticleBinding {
        return FragmentBlogArticleBinding.inflate(inflater, container, false)
    }

}
