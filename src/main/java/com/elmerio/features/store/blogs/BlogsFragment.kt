/*
 * Shows a paged list of blog posts under a tab bar of categories. The view model sends actions:
 * BlogsCategoriesAction rebuilds the tabs, and BlogsAction and CategoryBlogsAction push paging
 * data into one shared adapter. Selecting a tab asks the view model for that category's posts, and
 * pull-to-refresh reloads the list with no category filter. The adapter's refresh load state
 * drives the swipe spinner through ButtonAction, and a click on a post sends a navigation result
 * to the parent.
 */
package com.elmerio.features.store.blogs

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.google.android.material.tabs.TabLayout
import com.elmerio.bases.BaseFragment
import com.elmerio.models.CustomBlogsModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import app.network.ButtonAction
import app.network.FragmentAction
import blogs.BlogsAction
import blogs.BlogsCategoriesAction
import blogs.CategoryBlogsAction
import blogs.BlogsAdapter
import app.databinding.FragmentBlogsBinding
import decorations.SpacingItemDecoration
import extensions.dpToPx
import utils.setTextStyle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BlogsFragment: Hilt_BlogsFragment<FragmentBlogsBinding, BlogsViewModel>() {

    companion object {
        const val FIRST_INDEX = 0
    }

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData

    /**
     * The base class reads viewModel, and this getter hands it this fragment-scoped instance.
     */
    private val blogsViewModel by viewModels<BlogsViewModel>()

    override val viewModel: BlogsViewModel
        get() = blogsViewModel

    /**
     * Created with the fragment, so its paging data and load state outlive the view.
     */
    private val blogsAdapter = BlogsAdapter(false)

    override fun onFirstViewCreated(){
        binding?.run {
            blogsRv.adapter = blogsAdapter
            // The clicked post's id goes to the parent as the link of a BLOG_ARTICLE navigation.
            // The first lambda parameter is unused.
            blogsAdapter.onItemClick = { _, id ->
                setFragmentResult(BaseFragment.VK_NAVIGATE, bundleOf(
                    BaseFragment.EK_LINK to id,
                    BaseFragment.EK_ID to BaseFragment.FragmentID.BLOG_ARTICLE
                ))
            }
            val space = 8F.dpToPx()
            // Adds 8 dp above and below each post and nothing at the sides.
            blogsRv.addItemDecoration(
                SpacingItemDecoration(
                    left = 0,
                    right = 0,
                    top = space,
                    bottom = space
                )
            )
            blogsRv.setHasFixedSize(true)
            blogsRv.setItemViewCacheSize(10)

            // Reloads the list with no category filter, whatever tab is selected.
            swipe.setOnRefreshListener {
                blogsViewModel.loadBlogs()
            }
        }
        binding?.blogsCategories?.run {
            // Falls back to white when the app data has no category bar color.
            setSelectedTabIndicatorColor(appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE)


            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The tag is the BlogCategory stored when the tab was built, and its url, or
                    // an empty string when null, is the category key. TabLayout selects the first
                    // tab added to an empty layout, so rebuilding the tabs also requests the first
                    // category. That first category is the tab-bar entry, whose url is empty.
                    blogsViewModel.loadBlogsByCategory((tab?.tag as CustomBlogsModel.BlogCategory).url.orEmpty())
                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {

                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

            })
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        lifecycleScope.launch {
            // Collects for the fragment's whole lifecycle. A refresh state of Loading shows the
            // spinner, and NotLoading or Error hides it.
            blogsAdapter.loadStateFlow.collect {
                handleAction(ButtonAction(it.refresh is LoadState.Loading))
            }
        }
    }

    override fun handleAction(action: FragmentAction) {

        when(action){

            is ButtonAction -> {
                binding?.run {
                    swipe.isRefreshing = action.isLoading
                }
            }

            is BlogsCategoriesAction -> {
                val categories = action.value.categories
                binding?.blogsCategories?.run {
                    // Tabs are cleared first, so each categories action rebuilds the bar from
                    // scratch.
                    removeAllTabs()
                    val list = arrayListOf<CustomBlogsModel.BlogCategory>()
                    // The first tab-bar entry of type Blogs lends its text to a leading category
                    // that has only a name.
                    appData.tabBar?.tabs?.firstOrNull {
                        tab -> tab.type == ScreenType.Blogs
                    }?.text?.let {
                        list.add(CustomBlogsModel.BlogCategory().apply {
                            name = it
                        })
                    }

                    // With null categories no tab is added at all, not even the tab-bar entry.
                    if (categories != null) {
                        val allText = languageWords.common.elements["all"]
                        // An "all" entry goes to the front of the received list. So tab-bar text X
                        // and categories A, B give tabs X, all, A, B.
                        categories.add(0,
                            CustomBlogsModel.BlogCategory(
                                name = allText
                            ))
                        list.addAll(categories)

                        // Categories without a name get no tab. The zero-delay post runs once the
                        // current main-thread work ends. It gives style 1 to text views under the
                        // first child of the first child of the tab layout, while the other tabs
                        // keep style 0.
                        binding?.blogsCategories?.run {
                            list.forEach { category->
                                category.name?.let {
                                    // Each tab shows a custom text view in the unselected color,
                                    // 14 sp, with 5 dp of side padding.
                                    val textView = ElmerioTextView(context, null).apply {
                                        id = View.generateViewId()
                                        text = category.name
                                        gravity = Gravity.CENTER
                                        this.includeFontPadding = false
                                        this.textSize = 14F
                                        this.setTextColor(appData.assistantBar?.categoryBar?.unselectedItemColor ?: Color.WHITE)
                                        val padding = 5F.dpToPx()
                                        this.setPadding(padding,0,padding,0)
                                        this.setTextStyle(0)
                                    }
                                    val tab = newTab()
                                    tab.customView = textView
                                    // Read back in onTabSelected to find the category url.
                                    tab.tag = category
                                    addTab(tab)
                                }
                            }

                            // restyle the first tab once the tabs are laid out
                            Handler(Looper.getMainLooper()).postDelayed({
                                (getChildAt(FIRST_INDEX) as? ViewGroup)?.getChildAt(FIRST_INDEX)?.run {
                                    (this as? ViewGroup)?.children?.forEach {
                                        (it as? ElmerioTextView)?.setTextStyle(1)
                                    }
                                }
                            },0)
                        }
                    }
                }
            }

            is BlogsAction -> {
                // Both list actions feed the same adapter, so a category result replaces the full
                // list and the other way round. submitData runs in its own coroutine because it
                // suspends.
                lifecycleScope.launch {
                    blogsAdapter.submitData(action.value)
                }
            }

            is CategoryBlogsAction -> {
                lifecycleScope.launch {
                    blogsAdapter.submitData(action.value)
                }
            }
        }
    }

    /**
     * The layout binding receives the injected words, which Hilt sets before the view is created.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBlogsBinding {
        return FragmentBlogsBinding.inflate(inflater, container, false).apply {
            this.languageWords = this@BlogsFragment.languageWords
        }
    }
}
