/*
 * Shows the user's wish list in a staggered grid, or a placeholder that also offers a login button
 * to signed-out users. Loading starts in setupViews and again in onResume when the adapter is
 * empty. The view model answers with a WishListLoadedEvent, which handleAction passes to the
 * adapter and to updateEmptyState, while a ButtonAction toggles the pull-to-refresh spinner.
 * observeViewModel wires the adapter's click callbacks, and onStart sends the screen title.
 */
package com.elmerio.features.store.wishList

import app.network.ButtonAction
import app.network.FragmentAction
import app.network.TitleAction
import adapters.WishListAdapter
import app.setup.analytics.Analytics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import callbacks.RefreshHandler
import clicks.ClickDispatcher
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import app.databinding.FragmentWishListBinding
import decorations.SpacingItemDecoration
import app.widgets.ClickDispatcher as WishListClickDispatcher
import javax.inject.Inject
import data.storage.UserSession
import utils.LayoutUtils
import app.di.AppUtils
import wishlist.WishListItemClickListener
import wishlist.WishListLoadedEvent
import wishlist.WishListStateListener

class WishListFragment : Hilt_WishListFragment<FragmentWishListBinding, WishListViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var userShared: UserSession

    override val viewModel: WishListViewModel by viewModels()
    /**
     * Held by the fragment rather than by the view, so loaded items outlive a rebuilt view. Stable
     * ids are set here, before setupViews attaches the adapter.
     */
    private val adapter = WishListAdapter().apply { setHasStableIds(true) }

    override fun onResume() {
        super.onResume()
        Analytics.logScreenView(
            "FavoritesListFragment",
            "\u0627\u0644\u0627\u0645\u0646\u064a\u0627\u062a"
        )
        // Fetches only when signed in and nothing is shown yet, so coming back to a filled list
        // does not reload it.
        val isEmpty = adapter.items.isEmpty()
        if (userShared.isLoggedIn() && isEmpty) {
            viewModel.loadWishList(showLoading = false)
        }
        // For a signed-in user, passing null hides the placeholder; it comes back only when a
        // loaded empty list arrives.
        updateEmptyState(null)
    }

    override fun onStart() {
        super.onStart()
        // An empty tab list from appData is replaced by languageWords.mobileApp.tabs. If there are
        // no tabs, or none has type Wishlist, the title falls back to the common "wishlist" title.
        val tabs = appData.tabBar?.tabs
            ?.let { if (it.isEmpty()) languageWords.mobileApp.tabs else it }
        val title = tabs?.firstOrNull { it.type == ScreenType.Wishlist }?.text
            ?: languageWords.common.titles["wishlist"]
        sendAction(TitleAction(title), false)
    }


    private fun updateEmptyState(wishList: ArrayList<*>?) {
        val isLoggedIn = userShared.isLoggedIn()
        // Branch order matters. A signed-out user always gets the login placeholder, whatever the
        // list holds. A signed-in user with an empty list gets the placeholder without the button,
        // and a null or non-empty list hides both.
        when {
            !isLoggedIn -> {
                binding?.apply {
                    favoriteEmptyView.visibility = View.VISIBLE
                    btnLogin.visibility = View.VISIBLE
                    favoriteEmptyView.setIcon(AppUtils.iconFromCode(60577))
                    favoriteEmptyView.setTextTitle(languageWords.mobileApp.strings["wishlist_empty_state_message_auth_user"])
                }
            }

            wishList?.isEmpty() == true -> {
                binding?.apply {
                    favoriteEmptyView.visibility = View.VISIBLE
                    btnLogin.visibility = View.GONE
                    favoriteEmptyView.setIcon(AppUtils.iconFromCode(60577))
                    favoriteEmptyView.setTextTitle(languageWords.pages.profile["wishlist_placeholder"])
                }
            }

            else -> {
                binding?.apply {
                    favoriteEmptyView.visibility = View.GONE
                    btnLogin.visibility = View.GONE
                }
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                binding?.swipeRefreshLayout?.isRefreshing = action.isLoading
            }

            is WishListLoadedEvent -> {
                // The same list drives both the grid and the placeholder, so the two stay in step.
                adapter.submitList(action.items)
                updateEmptyState(action.items)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWishListBinding {
        return FragmentWishListBinding.inflate(
            inflater,
            container,
            false
        ).apply { language = languageWords }

    }

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.apply {
            onAddToCartClick = WishListClickDispatcher(this@WishListFragment, 12)
            onItemClick = WishListItemClickListener(this@WishListFragment)
            // The two WishListStateListener instances differ only in their integer argument.
            onFavoriteClick = WishListStateListener(this@WishListFragment, 0)
            onRemoveClick = WishListStateListener(this@WishListFragment, 1)

        }
    }

    override fun setupViews() {
        updateEmptyState(null)

        // Signed-out users get no request, so the placeholder set just above stays.
        if (userShared.isLoggedIn()) {
            viewModel.loadWishList(showLoading = false)
        }

        binding?.apply {
            btnLogin.setOnClickListener(
                ClickDispatcher(this@WishListFragment, 6)
            )
            swipeRefreshLayout.setOnRefreshListener(
                RefreshHandler(16, this@WishListFragment, this)
            )
            recyclerView.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(20) // Cache 20 items
                // Qualified because inside recyclerView.apply a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@WishListFragment.adapter
                addItemDecoration(
                    SpacingItemDecoration(LayoutUtils.dpToPx(4.0f))
                )
                // Three columns on tablets, two otherwise.
                val spanCount = if (AppUtils.isTablet(context)) 3 else 2
                layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            }
        }
    }

}
