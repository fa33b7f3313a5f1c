/*
 * Shows a paged product list for a category, brand, search keyword, tag or a fixed
 * "ChosenProducts" set. The list can be shown as a staggered grid or as a linear list. onCreate
 * copies the arguments into fields. onFirstViewCreated then either fills both adapters from the
 * preloaded chosen products or asks the shared view model for a page. Results come back through
 * handleAction as ProductsLoadedAction, which replaces the items when currentPage reads 1 and
 * appends them otherwise. A refresh, a new category or a sort pick each resets the view model's
 * pagination before fetching again. The sort pick does this by posting the "child_cation" fragment
 * result that onCreate listens for.
 */
package com.elmerio.features.store.productsCategory

import app.network.ButtonAction
import app.network.FragmentAction
import adapters.ProductOptionsHolder
import adapters.ProductsListAdapter
import app.setup.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import categoryui.CategorySelectedAction
import categoryui.ProductsGridScrollListener
import categoryui.ProductsLinearScrollListener
import categoryui.ProductsLoadedAction
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentProductsCategoryBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import storage.ListType
import storage.ListTypeStore
import utils.UiUtils
import app.di.AppStyles
import utils.isTablet
import extensions.setOnClick

@AndroidEntryPoint
class ProductsCategoryFragment :
    Hilt_ProductsCategoryFragment<FragmentProductsCategoryBinding, ProductsCategoryViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Arguments of this screen, under the keys [onCreate] reads: the category [itemId], the
         * [brandId], the [searchKeyword], the [showAllType] list and the [tagId]. The [title] goes
         * under "arg_title"; the [isSmallScreen] and [isNestedEnabled] flags and the selected
         * [category] go under their own keys. Null values are left out.
         */
        @JvmStatic
        fun createArgs(
            itemId: String? = null,
            brandId: String? = null,
            searchKeyword: String? = null,
            showAllType: String? = null,
            tagId: Long? = null,
            title: String? = null,
            isSmallScreen: Boolean = false,
            isNestedEnabled: Boolean = false,
            category: com.elmerio.models.StoreCategory? = null,
        ): Bundle = Bundle().apply {
            itemId?.let { putString("item_id", it) }
            brandId?.let { putString("brand_id", it) }
            searchKeyword?.let { putString("search_keyword", it) }
            showAllType?.let { putString("showAllType", it) }
            // tagId is stored as a Long, and onCreate turns a stored 0 back into null.
            tagId?.let { putLong("tag_id", it) }
            title?.let { putString("arg_title", it) }
            // Both flags are always written, so readers always find them, false when not given.
            putBoolean("is_small_screen", isSmallScreen)
            putBoolean(ProductsCategoryArgs.IS_NESTED_ENABLED_ARG, isNestedEnabled)
            category?.let { putParcelable(ProductsCategoryArgs.SELECTED_CATEGORY_ARG, it) }
        }
    }

    /** Argument keys under which SubCategoriesFragment reads the chosen category and the nesting flag. */
    object ProductsCategoryArgs {
        const val SELECTED_CATEGORY_ARG = "selected_category"
        const val IS_NESTED_ENABLED_ARG = "is_nested_enabled"
    }

    /**
     * These fields are filled in onCreate, and CategorySelectedAction later overwrites itemId. All
     * of them except brandId are sent on every fetchProducts call, while brandId only decides
     * whether the sorting button shows.
     */
    private var itemId: String? = null
    private var brandId: String? = null
    private var searchKeyword: String? = null
    private var showAllType: String? = null
    private var tagId: Long? = null
    /**
     * This is sent to the view model, where it is checked before tagId, so it wins whenever it is
     * not null.
     */
    private var tagIdText: String? = null
    /**
     * This stays null until an option is picked in the sorting sheet. It is sent with every fetch,
     * so later pages keep the same order.
     */
    private var sortKey: String? = null

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * The list is replaced on each ProductsLoadedAction. The sheet's selected index is used
     * directly as a position in this list.
     */
    private val sortOptions = ArrayList<ProductsCategory.SortOption>()
    /**
     * Both adapters get the same items on every load, so switching layout needs no new request.
     * Stable ids are turned on here, before any RecyclerView observes the adapter, as RecyclerView
     * requires.
     */
    private val gridAdapter = ProductOptionsHolder().apply { setHasStableIds(true) }
    private val linearAdapter = ProductsListAdapter().apply { setHasStableIds(true) }

    // Read by the pagination scroll listeners
    val isSmallScreen by lazy { SplashStyler.isSmallScreen() }
    /**
     * The list is built on first use from SplashStyler.gta3Products and stays null when that list
     * is null. In that case onFirstViewCreated adds nothing.
     */
    private val chosenProducts by lazy {
        SplashStyler.gta3Products?.mapTo(ArrayList()) {
            ProductData(
                listId = it.id.toInt(),
                title = it.name,
                price = it.price,
                oldPrice = it.priceWithoutDiscount,
                image = it.image,
            )
        }
    }

    /**
     * The view model is scoped to the parent fragment, so the pagination and loading state here
     * are shared with the parent and outlive this fragment's view. It is built by this screen's
     * (Hilt) factory, since the parent may be a tab's NavHostFragment.
     */
    override val viewModel: ProductsCategoryViewModel by viewModels({ requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory })


    //<editor-fold desc="Setup views">
    private fun setupLinearLayout() {
        // This is used on first view creation when the stored type is not Vertical, and whenever a
        // sorting tab other than 0 is picked.
        binding?.productsRecycler?.apply {
            this.removeAllViews()
            this.adapter = linearAdapter
            layoutManager = null
            val manager = LinearLayoutManager(this.context)
            layoutManager = manager
            // The fixed ChosenProducts list is never fetched, so it gets no pagination listener.
            if (showAllType != "ChosenProducts") {
                addOnScrollListener(
                    ProductsLinearScrollListener(manager, this@ProductsCategoryFragment)
                )
            }
        }
    }

    /**
     * This is used when tab 0 is picked or the stored list type is Vertical.
     */
    private fun setupGridLayout() {
        binding?.productsRecycler?.apply {
            this.removeAllViews()
            this.adapter = gridAdapter
            this.removeAllViews()
            layoutManager = null
            // Tablets and separated cart buttons get a third column
            val spanCount =
                if (!this.context.isTablet() &&
                    AppStyles.productCellStyle.buttonType != ComponentsStyle.ProductCellButtonType.ButtonSeparated
                ) 2 else 3
            // With VERTICAL orientation, cells fill spanCount columns of varying height and the
            // list scrolls up and down.
            val manager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = manager
            if (showAllType != "ChosenProducts") {
                addOnScrollListener(
                    ProductsGridScrollListener(manager, this@ProductsCategoryFragment)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // A missing key leaves its field null.
        itemId = args?.getString("item_id", null)
        brandId = args?.getString("brand_id", null)
        searchKeyword = args?.getString("search_keyword", null)
        showAllType = args?.getString("showAllType", null)
        // getLong returns 0 for a missing key, so 0 is read as "no tag". For example, a stored 0
        // becomes null and a stored 15 stays 15.
        tagId = args?.getLong("tag_id")?.let {
            if (it == 0L) null
            else args.getLong("tag_id")
        }

        tagIdText = args?.getString("tag_id", null)
        // The listener is tied to this fragment's lifecycle. It receives results only while the
        // fragment is at least started, and it is dropped when the fragment is destroyed. Any
        // "child_cation" result on the parent's manager, such as the one the sort sheet posts,
        // restarts at page 1 with the current sortKey.
        parentFragmentManager.setFragmentResultListener(
            "child_cation",
            this
        ) { _, _ ->
            viewModel.pagination = BaseModel.Pagination()
            viewModel.fetchProducts(showAllType, itemId, tagId, searchKeyword, sortKey, tagIdText)
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged each time the fragment resumes, so returning to it counts
        // again.
        Analytics.logScreenView(
            "ProductsCategoryFragment",
            "\u0645\u0646\u062a\u062c\u0627\u062a \u0627\u0644\u062a\u0635\u0646\u064a\u0641"
        )
    }
    //</editor-fold>

    //<editor-fold desc="Handel views">
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductsCategoryBinding =
        FragmentProductsCategoryBinding.inflate(inflater, container, false)
            .also { binding ->
                binding.languageWords = languageWords
            }

    override fun observeViewModel() {
        super.observeViewModel()
        gridAdapter.apply {
            // The product's URL and name go to LinkHandler, with empty strings in place of nulls.
            onItemClick = { item, itemPosition ->
                LinkHandler.onHandleClick(requireContext(),item.productUrl ?: "", item.name ?: "",childFragmentManager)
            }
            onCartClick = { position ->
            }
            onLoadMore = {
                viewModel.apply {
                    // Checking hasMorePages and loading stops repeated calls while a page is in
                    // flight, and stops calls after the last page. The page requested comes from
                    // the shared pagination.
                    if (pagination.hasMorePages && !loading) {
                        fetchProducts(
                            showAllType,
                            itemId,
                            tagId,
                            searchKeyword,
                            sortKey,
                            tagIdText
                        )
                    }
                }
            }
            onWishlistClick = { position, productId ->
            }
        }
        linearAdapter.apply {
            onItemClick = { item, itemPosition ->
                LinkHandler.onHandleClick(requireContext(),item.productUrl ?: "", item.name ?: "",childFragmentManager)
            }
            onCartClick = { position ->
            }
            onLoadMore = {
                viewModel.apply {
                    // This is the same guard as the grid's, so whichever layout is showing pages
                    // the same shared state.
                    if (pagination.hasMorePages && !loading) {
                        fetchProducts(
                            showAllType,
                            itemId,
                            tagId,
                            searchKeyword,
                            sortKey,
                            tagIdText
                        )
                    }
                }
            }
            onWishlistClick = { position, productId ->
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> binding?.apply {
                val viewSwiper = binding?.swipeRefresh
                // ButtonAction carries the loading state and drives the pull-to-refresh spinner.
                if (viewSwiper != null) swipeRefresh.isRefreshing = action.isLoading
            }

            is CategorySelectedAction -> {
                // Pagination goes back to page 1 so the new category's results replace the current
                // list instead of being appended.
                viewModel.pagination = BaseModel.Pagination()
                // For the "offers" category the string id is kept, and the view model skips its
                // itemId branch for it. Any other category is fetched by its numeric id. For
                // example, id "offers" gives itemId "offers", while numId 42 gives "42".
                this.itemId = (if (action.category.id != "offers") {
                    action.category.numId
                } else {
                    action.category.id
                }).toString()
                viewModel.fetchProducts(showAllType, itemId, tagId, searchKeyword, sortKey, tagIdText)
            }

            is ProductsLoadedAction -> {
                // Sort options are refreshed from every load, and the sort button is hidden when
                // none come back.
                sortOptions.clear()
                sortOptions.addAll(action.productsCategory.sortOptions ?: arrayListOf())
                binding?.apply {
                    sortingView?.binding?.sortingView?.isVisible = sortOptions.isNotEmpty()
                }
                // A null data list stops here, leaving the adapters and the empty state as they
                // were.
                val data = action.productsCategory.data ?: return

                binding?.apply {
                    emptyState.isVisible = data.isEmpty()
                }

                // When pagination.currentPage reads 1, the load counts as fresh: the list scrolls
                // to the top and both adapters drop their old items. On any other page the new
                // items are appended.
                if (viewModel.pagination.currentPage == 1) {
                    binding?.apply {
                        productsRecycler?.scrollToPosition(0)
                    }
                }
                gridAdapter.apply {
                    if (viewModel.pagination.currentPage == 1) {
                        items.clear()
                    }
                    items.addAll(data)
                    @Suppress("NotifyDataSetChanged")
                    notifyDataSetChanged()
                }

                linearAdapter.apply {
                    if (viewModel.pagination.currentPage == 1) {
                        items.clear()
                    }
                    items.addAll(data)
                    @Suppress("NotifyDataSetChanged")
                    notifyDataSetChanged()
                }

            }
        }
    }


    override fun onFirstViewCreated() {
        // ChosenProducts needs no request, since the preloaded list fills both adapters. Every
        // other type asks the view model for the current page.
        if (showAllType == "ChosenProducts") {
            gridAdapter.apply {
                items.addAll(chosenProducts ?: arrayListOf())
                notifyDataSetChanged()
            }
            linearAdapter.apply {
                items.addAll(chosenProducts ?: arrayListOf())
                notifyDataSetChanged()
            }
        } else {
            viewModel.fetchProducts(showAllType, itemId, tagId, searchKeyword, sortKey, tagIdText)
        }
        binding?.apply {
            if (showAllType != null && showAllType == "ChosenProducts") {
                // Pull-to-refresh is turned off for the fixed list, since there is nothing to
                // refetch.
                swipeRefresh.isEnabled = false
            }
            // The 6dp spacing is converted to pixels for the screen's density before it is used as
            // item spacing.
            val dp6 = UiUtils.dpToPx(6F)
            productsRecycler.addItemDecoration(
                SpacingItemDecoration(spacing = dp6)
            )
            swipeRefresh.setOnRefreshListener {
                // Loading is cleared so a refresh isn't blocked by a stuck in-flight flag. The
                // refresh starts again from the first page.
                viewModel.loading = false
                viewModel.pagination = BaseModel.Pagination()
                viewModel.fetchProducts(showAllType, itemId, tagId, searchKeyword, sortKey, tagIdText)
            }
            val sortingBinding = sortingView.binding
            // Sorting starts hidden for the fixed list, the offers category and brand listings.
            // Each ProductsLoadedAction then sets it again from whether sort options came back.
            sortingBinding.sortingView.isVisible =
                showAllType != "ChosenProducts" && itemId != "offers" && brandId == null
            sortingBinding.sortingView.setOnClick {
                // The sheet lists the titles from the latest ProductsLoadedAction, in the same
                // order as sortOptions.
                val data = sortOptions.mapToBottomSheetDataModels{ it.title }
                val title = languageWords.pages.products["sorting_title"]
                showAsBottomSheet {
                    listSheetDataModel = ListSheetDataModel(title, data, data.selectedIndex())
                    // The picked option becomes the sort key; the "child_cation" result reloads from page 1
                    onItemSelected = { sortKey = sortOptions[it].id; parentFragmentManager.setFragmentResult("child_cation", Bundle()) }
                }
            }
            // Tab 0 shows the grid and any other tab shows the linear list. Each switch builds a
            // new layout manager.
            sortingBinding.sortingTabs.argTabItemClick = {
                if (it == 0) setupGridLayout() else setupLinearLayout()
            }

            // The stored list type picks the starting tab and layout. Vertical opens the grid on
            // tab 0, and any other type opens the linear list on tab 1.
            if (ListTypeStore(requireContext()).getType() == ListType.Vertical) {
                binding?.sortingView?.binding?.sortingTabs?.selectTab(0)
                setupGridLayout()
            } else {
                binding?.sortingView?.binding?.sortingTabs?.selectTab(1)
                setupLinearLayout()
            }
        }


    }
    //</editor-fold>
}
