/*
 * Builds the store home screen: a refreshable RecyclerView of sections fed by HomePageAdapter,
 * plus two child containers that replace the list when a category is chosen. Loading goes through
 * HomePageLoader on the view model. Results return as FragmentActions in handleAction, which
 * either swaps the adapter's items or switches which of the three views is visible and adds the
 * brands or products child fragment. setupListeners maps each adapter callback to a navigation, an
 * analytics event or an action sent to the host, and the lifecycle overrides report page start,
 * stop and the current grid binding.
 */
package com.elmerio.features.store.homePage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.home.adapters.HomePageAdapter
import home.HomePageListSuccess
import app.home.actions.HomePageLoader
import home.StoreCategoryWithIdSuccess
import app.network.ButtonAction
import app.network.FragmentAction
import app.network.GridBinding
import app.network.PageStarted
import app.network.ScreenEvent
import app.network.PageStopped
import app.databinding.ListRefreshBinding
import categoryui.CategorySelectedAction as CategorySelected
import utils.toPx
import app.decorations.SpaceItemDecoration
import decorations.SpacingItemDecoration
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.LanguageWords
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.di.AppUtils
import app.ralbeZa.OnAddOrDeleteFavorites
import app.ralbeZa.PostQuickAddToCart
import app.setup.analytics.Analytics
import com.elmerio.models.Brand
import com.elmerio.models.HomePageModel
import com.elmerio.models.Product
import com.elmerio.models.StoreCategory
import javax.inject.Inject
import blogarticle.ArticleArgsBuilder
import com.elmerio.features.store.homePage.sections.youtube.YoutubeFullScreenActivity

/**
 * This fragment represents the main home page of the Store app
 * It displays a list of sections using a RecyclerView
 */

@AndroidEntryPoint
class HomePageFragment : Hilt_HomePageFragment<ListRefreshBinding, HomePageViewModel>() {

    @Inject
    lateinit var languageWords : LanguageWords

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModel by viewModels<HomePageViewModel>()

    /**
     * Stable ids keep row identity across the whole-list notify that follows each new section
     * list.
     */
    private val homeAdapter = HomePageAdapter().apply { setHasStableIds(true) }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The spinner follows the loading flag of each ButtonAction, whichever call
                // started the load.
                binding?.swipeRefresh?.isRefreshing = action.isLoading
            }
            is HomePageListSuccess -> {
                homeAdapter.apply {
                    // Every success replaces the full section list, and a null list clears the
                    // page rather than keeping the old sections.
                    items.clear()
                    items.addAll(action.d ?: arrayListOf())
                    notifyDataSetChanged()
                }
            }

            is StoreCategoryWithIdSuccess -> {
                // A zero value shows the section list again and hides both child containers. Any
                // other value picks a container by the id of action.e: "brands" gets the brands
                // container, and every other id gets the products container.
                when (action.d) {
                    0 -> {
                        binding?.swipeRefresh?.visibility = View.VISIBLE
                        binding?.firstContainer?.visibility = View.GONE
                        binding?.secondContainer?.visibility = View.GONE
                    }

                    else -> action.e.apply {
                        if (this.id == "brands") {
                            binding?.firstContainer?.visibility = View.VISIBLE
                            binding?.swipeRefresh?.visibility = View.GONE
                            binding?.secondContainer?.visibility = View.GONE

                            // The brands child is added only the first time. Later selections just
                            // reveal the existing container, so repeated taps don't stack
                            // fragments.
                            if (childFragmentManager.findFragmentById(R.id.brand_container) == null) {
                                val brands = BrandsFragment()
                                childFragmentManager.beginTransaction().let { transaction ->
                                    transaction.add(R.id.brand_container, brands, null)
                                    transaction.commit()
                                }
                            }

                        } else {
                            binding?.secondContainer?.visibility = View.VISIBLE
                            binding?.swipeRefresh?.visibility = View.GONE
                            binding?.firstContainer?.visibility = View.GONE
                            if (childFragmentManager.findFragmentById(R.id.products_category_container) == null) {
                                val fragment = ProductsCategoryFragment()
                                // numId is used when present, otherwise id, and the chosen value
                                // is turned into a string. For example, numId 12 gives "12".
                                fragment.arguments = ProductsCategoryFragment.createArgs(
                                    itemId = (numId ?: id).toString(),
                                    title = name
                                )

                                val transaction = childFragmentManager.beginTransaction()
                                transaction.add(R.id.products_category_container, fragment, null)
                                transaction.commit()
                            } else {
                                // When the products child already exists, the new category reaches
                                // it through a child action instead of a second fragment. Its
                                // arguments therefore still hold the first category's values.
                                sendChildAction(CategorySelected(this))
                            }
                        }
                    }
                }
            }
        }
    }

    /** Loads the home page sections again (pull to refresh, retry). */
    private fun refreshPage() = HomePageLoader(viewModel).load()

    /**
     * Opens what a section points at: the products of its category ([value] overrides the
     * category id, [label] the title). A section without a category opens nothing.
     */
    private fun navigateToAction(settings: HomePageModel.Settings?, value: String? = null, label: String? = null) {
        // value takes priority, then the settings' category id. If both are null, the method
        // returns without navigating. For example, with value null and categoryId "7", category
        // "7" opens under label, or the settings title when label is null.
        val itemId = value ?: settings?.categoryId ?: return
        navigateTo(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryFragment.createArgs(itemId = itemId, title = label ?: settings?.title)
        )
    }

    /** Opens the products of a category tab. */
    private fun openTab(tab: StoreCategory) {
        // Unlike navigateToAction, this also passes the whole category object along with the id
        // and title.
        navigateTo(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryFragment.createArgs(itemId = (tab.numId ?: tab.id).toString(), title = tab.name, category = tab)
        )
    }

    private fun onBannerClick(banner: HomePageModel) {
        Analytics.logHomeComponentClick("banner")
        // The banner tap is logged first, then it navigates like any section, using the banner's
        // own settings.
        navigateToAction(banner.settings)
    }

    /** Tracks a tap on photo [position] of a slider. */
    private fun carouselsClicked(slider: HomePageModel, slide: HomePageModel.PhotoItem, position: Int) {
        // This only records the analytics event; the slider callback does the navigation
        // separately.
        Analytics.logHomeComponentClick("photos_slider")
    }

    /** Quick-adds [product] to the cart through the store host. */
    private fun addProductToCart(product: Product, position: Int, sectionTitle: String?) {
        // The analytics event is logged before the request is sent, so it is recorded whatever the
        // outcome of the add.
        Analytics.logAddToCart(product, context)
        sendAction(PostQuickAddToCart(product.id, false), false)
    }

    private fun productClicked(product: Product, position: Int, sectionTitle: String?) {
        Analytics.logHomeComponentClick("product")
        openProductDetails(product)
    }

    /** Adds [product] to or removes it from the wishlist through the store host; guests sign in first. */
    private fun productWishlistClicked(product: Product) {
        if (!checkLogin()) return
        // The favorite status decides the direction: anything but true, including a null favorite,
        // means add, and true means remove. Only adds are logged to analytics.
        val isAdd = product.favorite?.status != true
        if (isAdd) Analytics.logAddToWishlist(product, context)
        sendAction(OnAddOrDeleteFavorites(product.id, isAdd), false)
    }

    /** Offers to share the product link; a null link does nothing. */
    private fun openShareMenu(url: String?) {
        // A fragment without a context skips sharing.
        val ctx = context ?: return
        url?.let { AppUtils.shareUrl(ctx, it, null) }
    }

    /** Opens the products of [brand]. */
    private fun brandClicked(brand: Brand) {
        // Brands open by brandId rather than itemId, and a null brand id is passed on as null.
        navigateTo(
            R.id.action_global_productsCategoryFragment,
            ProductsCategoryFragment.createArgs(brandId = brand.id?.toString(), title = brand.name)
        )
    }

    private fun collectionClicked(collection: HomePageModel, position: Int) = navigateToAction(collection.settings)

    private fun categoryClicked(category: StoreCategory, position: Int) = openTab(category)

    /** The home page comes in one response, so loading more reloads it. */
    private fun onLoadMore() = refreshPage()

    /** Opens all products of a section's category. */
    private fun openViewAll(section: HomePageModel) = navigateToAction(section.settings)

    override fun onDestroyView() {
        // The grid binding is reset to None before the view is torn down, undoing the HomePage
        // binding set in onStart.
        sendAction(
            ScreenEvent(GridBinding.None), false
        )
        super.onDestroyView()
    }
    override fun onStart() {
        super.onStart()
        // Every start shows the home ads and announces the page and its HomePage grid binding.
        // This pairs with PageStopped in onStop.
        showAdsForPage("home")
        sendAction(PageStarted, false)
        sendAction(
            ScreenEvent(GridBinding.HomePage), false
        )
    }

    override fun onStop() {
        super.onStop()
        sendAction(PageStopped, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered on the parent fragment's parentFragmentManager under
        // "child_cation", with this fragment as lifecycle owner. Results are therefore delivered
        // only while this fragment is at least started. Without a parent fragment, nothing is
        // registered.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "child_cation", this, FragmentResultListenerAdapter(this@HomePageFragment)
        )
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListRefreshBinding {
        return ListRefreshBinding.inflate(inflater, container, false).also {
            // The binding's languageWords is set at inflation, before any binding of the layout.
            it.languageWords = languageWords
        }
    }

    override fun setupViews() {
        binding?.apply {
            swipeRefresh.setOnRefreshListener {
                refreshPage()
            }

            recyclerView.apply {
                layoutManager = PreCachingLayoutManager(context)
                // A cache of 60 keeps that many off-screen rows attached for reuse without
                // rebinding.
                setItemViewCacheSize(60)
                adapter = homeAdapter
                // Two decorations stack on every item, built from 4f and 16f, each passed through
                // toPx.
                addItemDecoration(
                    SpacingItemDecoration(
                        bottom = 4f.toPx()
                    )
                )

                addItemDecoration(SpaceItemDecoration(16f.toPx()))
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        homeAdapter.apply {
            // Tab taps and category cells both end in openTab.
            onTabClick = { tab -> openTab(tab) }

            // Generic item taps ignore the second argument and use only the item's settings.
            onItemClick = { item, _ -> navigateToAction(item.settings) }

            onRetry = {
                refreshPage()
            }

            onBannerClick = { banner ->
                this@HomePageFragment.onBannerClick(banner)
            }

            // Slider taps are logged first and then navigate, with the slide's value and label
            // overriding the slider's category id and title.
            onSliderClick = { slider, slide, pos, value, label ->
                carouselsClicked(slider, slide, pos)
                navigateToAction(slider.settings, value, label)

            }

            // The tapped button picks the handler: Buy quick-adds to the cart, Item opens details,
            // Wishlist toggles the favorite, and Share offers the product URL.
            onProductClick = { product, btn, position, sectionTitle ->
                when (btn) {
                    TrackEventsEnum.ProductBinding.Buy -> addProductToCart(
                        product,
                        position,
                        sectionTitle
                    )

                    TrackEventsEnum.ProductBinding.Item -> productClicked(
                        product,
                        position,
                        sectionTitle
                    )

                    TrackEventsEnum.ProductBinding.Wishlist -> {
                        productWishlistClicked(product)
                    }

                    TrackEventsEnum.ProductBinding.Share -> {
                        openShareMenu(product.productUrl)
                    }
                }
            }

            onBrandClick = { brand -> brandClicked(brand) }

            onCollectionClick = { collection, position -> collectionClicked(collection, position) }

            onCategoryClick = { category, position -> categoryClicked(category, position) }

            onLoadMore = {
                this@HomePageFragment.onLoadMore()
            }

            onViewAllClick = { section ->
                openViewAll(section)
            }

            // A null article name or id becomes an empty string, so the arguments can always be
            // built.
            onArticleClick = { article ->
                navigateTo(R.id.action_global_blogArticleFragment, ArticleArgsBuilder.createArgs(article.name.orEmpty(), article.id.orEmpty()))
            }

            onBlogClick = { navigateTo(R.id.action_global_blogsFragment) }

            // The video id reaches the full-screen player under the "videoId" extra.
            onVideoClick = { videoId ->
                startActivity(Intent(requireContext(), YoutubeFullScreenActivity::class.java).putExtra("videoId", videoId))
            }
        }
    }
}
