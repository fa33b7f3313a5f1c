/*
 * Shows one store category's products in a paged grid and keeps their cart quantities in step with
 * an activity-wide shared view model. The first page comes either from a preloaded category
 * argument or from the view model's fetch. Each page arrives back as a ProductsCategoryLoaded
 * action in handleAction, which replaces or appends adapter items and refreshes quantities.
 * Pull-to-refresh resets to page 1, and a scroll listener asks for the next page near the end of
 * the list. The view model's pagination object is state that both classes read and write.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentProductsListRestaurantBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductsCategory
import com.elmerio.models.SharedMenuViewModel
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import utils.isTablet
import javax.inject.Inject
import kotlinx.coroutines.launch
import products.RestaurantProductDetailsSuccess as ProductDetailsEvent
import productlist.ProductsCategoryLoaded
import app.listadapters.HomeSectionAdapter
import app.navigation.ProductDetailsUtils

@AndroidEntryPoint
class ProductsListRestaurantFragment :
    Hilt_ProductsListRestaurantFragment<FragmentProductsListRestaurantBinding, ProductsListRestaurantViewModel>() {

    /**
     * Null when the caller passes no preloaded category.
     */
    private val productsCategory: ProductsCategory? by lazy {
        arguments?.getParcelable<ProductsCategory>("productsCategory")
    }
    /**
     * Required argument: the non-null assertion throws on first access if the bundle or its
     * storeCategory entry is missing, and setupViews always reads it.
     */
    private val storeCategory: StoreCategory by lazy {
        arguments?.getParcelable<StoreCategory>("storeCategory")!!
    }
    /**
     * Falls back to DEFAULT_INDEX only when there are no arguments; a bundle without the key also
     * yields 0. It is sent with the menu data for page 1.
     */
    private val menuId: Int by lazy {
        arguments?.getInt("menuId") ?: DEFAULT_INDEX
    }
    override val viewModel: ProductsListRestaurantViewModel by viewModels()
    /**
     * Scoped to the activity, so other fragments of that activity see the same instance and its
     * cart items.
     */
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * Set in setupViews; the scroll listener reads it, so it must exist before the listener is
     * added.
     */
    private lateinit var lManager: StaggeredGridLayoutManager
    val adapter: HomeSectionAdapter = HomeSectionAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductsListRestaurantBinding {
        return FragmentProductsListRestaurantBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A tap opens the product details sheet. Items are cast to Product, so the adapter is
        // expected to hold only products.
        adapter.onItemClick = {
            navigateTo(R.id.action_global_productDetailsDigitalCardsSheetFragment,
                ProductDetailsUtils.buildArguments(it as Product, true))
        }

        // Any shared state event re-applies cart quantities; the event's content is not inspected.
        sharedViewModel.stateEvents.observe(viewLifecycleOwner) {
            adapter.showCartQuantities(sharedViewModel.cartItems)
        }

    }

    override fun setupViews() {
        binding?.let { mBinding ->

            mBinding.refreshLayout.setOnRefreshListener {
                // Refresh restarts from page 1, so handleAction clears the old items before adding
                // the new ones.
                viewModel.pagination.currentPage = 1
                viewModel.fetchProducts(storeCategory, viewModel.pagination)
            }

            // Two columns on tablets, one otherwise.
            lManager =
                StaggeredGridLayoutManager(
                    if (context?.isTablet() == true) 2 else 1,
                    StaggeredGridLayoutManager.VERTICAL
                )

            // With a preloaded category the first page is rendered from the argument instead of
            // fetched; handleAction runs in a coroutine rather than inline.
            if (productsCategory == null) {
                viewModel.fetchProducts(storeCategory, viewModel.pagination)
            } else {
                lifecycleScope.launch {
                    handleAction(ProductsCategoryLoaded(productsCategory, false))
                }
            }

            mBinding.list.apply {
                layoutManager = lManager
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                adapter = this@ProductsListRestaurantFragment.adapter
            }
            val staggeredGridLayoutManager = lManager
            mBinding.list.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Stops while a load is marked in progress or once the last known page has
                    // been reached.
                    if (viewModel.isLoading || viewModel.pagination.currentPage >= viewModel.pagination.totalPages) return

                    var pastVisiblesItems: IntArray? = null
                    val visibleItemCount: Int = staggeredGridLayoutManager.childCount
                    val totalItemCount: Int = staggeredGridLayoutManager.itemCount
                    // Passing a null array lets the layout manager allocate one. Index 0 is the
                    // first span's first visible position.
                    val pastVisiblesItem: Int =
                        staggeredGridLayoutManager.findFirstVisibleItemPositions(pastVisiblesItems)[0]

                    // Example: 5 children on screen, first visible at 15, 20 items in all; 5 + 15
                    // >= 20, so currentPage goes up by one and the next page is fetched.
                    if ((visibleItemCount + pastVisiblesItem) >= totalItemCount) {
                        viewModel.pagination.currentPage++
                        viewModel.fetchProducts(storeCategory, viewModel.pagination)
                    }
                }
            })

        }
    }

    override fun onResume() {
        super.onResume()
        // Re-sync the items unless the list is present but still has no children
        val isListEmpty = binding?.list?.childCount == 0
        // When binding is null the comparison is false, so quantities are still pushed to the
        // adapter.
        if (!isListEmpty) {
            adapter.showCartQuantities(sharedViewModel.cartItems)
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The loading flag drives the refresh spinner.
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }
            is ProductDetailsEvent -> {
                navigateTo(R.id.action_global_productDetailsDigitalCardsSheetFragment,
                    bundleOf("product" to action.product))
            }

            is ProductsCategoryLoaded -> {
                action.category?.let {
                    it.data?.let { data ->
                        viewModel.isLoading = false
                        // The response's pagination replaces the local one; a missing value resets
                        // it to a default Pagination.
                        viewModel.pagination = it.pagination ?: BaseModel.Pagination()
                        // Only a first page that is not silent is published to the shared menu
                        // data, tagged with menuId.
                        if (viewModel.pagination.currentPage == 1 && !action.silent) sharedViewModel.setMenuData(
                            SharedMenuViewModel(menuId, it))
                        val newData = ArrayList<Product>()
                        newData.addAll(data)
                        // Page 1 replaces the list; later pages append to it.
                        if (viewModel.pagination.currentPage == 1) adapter.items.clear()
                        adapter.addItems(newData)
                        // Quantities are applied after the new items have been added.
                        lifecycleScope.launch {
                            adapter.showCartQuantities(sharedViewModel.cartItems)
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
