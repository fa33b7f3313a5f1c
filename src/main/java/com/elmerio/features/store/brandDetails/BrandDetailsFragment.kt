/*
 * Shows a brand's products in a grid and loads them page by page. The brand comes from the
 * arguments, the view model fetches a page, and handleBrandLoaded either replaces the list or
 * appends to it. That choice depends on viewModel.pagination.currentPage, which a pull to refresh
 * sets back to 1. Adapter callbacks handle opening a product, notify-me, favourites and the cart,
 * and a scroll listener is given the fragment and the layout manager.
 */
package com.elmerio.features.store.brandDetails

import app.setup.analytics.Analytics
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import app.brand.ui.BrandDetailsAdapter
import app.databinding.BrandDetailsBinding
import app.network.ButtonAction
import app.network.FragmentAction
import app.network.TitleAction
import branddetails.BrandDetailsGridListener
import branddetails.BrandLoadedAction
import branddetails.BrandSpanSizeLookup
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import utils.isTablet
import javax.inject.Inject
import kotlinx.coroutines.launch
import extensions.dp

@SuppressLint("Range", "ClickableViewAccessibility")
@AndroidEntryPoint
class BrandDetailsFragment : Hilt_BrandDetailsFragment<BrandDetailsBinding, BrandDetailsViewModel>() {

    override val viewModel: BrandDetailsViewModel by viewModels()
    /**
     * Read on first use; a missing "brand" argument, or one that is not a Brand, makes the cast
     * throw.
     */
    val brand by lazy { requireArguments().getSerializable("brand") as Brand }
    private val adapter = BrandDetailsAdapter()
    @Inject
    lateinit var languageWords: LanguageWords
    private var layoutManager: GridLayoutManager? = null
    private val itemDecoration by lazy { DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)}

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onStart() {
        super.onStart()
        Analytics.logView(screenName = "BrandDetailsFragment", screenClass = "منتجات العلامة التجارية")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BrandDetailsBinding =
        BrandDetailsBinding.inflate(inflater,container,false).also {
            it.languageWords=languageWords
        }

    override fun observeViewModel() {
        super.observeViewModel()
        adapter.apply {
            onItemSelected = { openProductDetails(it) }
            // Passes the view model's sign-in state along with the product id and the notify-me
            // flag.
            onNotifyMeClick = { productId, notifyMe -> requireActivity().productNotifyMeClick( viewModel.isLogin() ,productId, notifyMe) }
            onLikeClick = { view, product -> lifecycleScope.launch { favouriteClickEvent(view, product) } }
            onAddToCartClick = { view, product -> lifecycleScope.launch { addProductToCart(product,view) } }
        }
    }

    override fun onFirstViewCreated() {
        adapter.brand=brand
        binding?.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.setItemViewCacheSize(20)
            // Removes an earlier decoration, child views and layout manager before a fresh grid is
            // set up on the same list.
            itemDecoration?.let { recyclerView.removeItemDecoration(it) }
            recyclerView.removeAllViews()
            recyclerView.layoutManager = null
            // Three columns on a tablet and two otherwise; a null check result counts as not a
            // tablet.
            val spanCount=if(recyclerView.context?.isTablet()==true) 3 else 2

            layoutManager = GridLayoutManager(requireContext(), spanCount).apply {
                this.spanSizeLookup= BrandSpanSizeLookup(recyclerView) }
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            val itemSpacing=6f.dp
            // Gives each item 6dp of spacing on all four sides.
            recyclerView.addItemDecoration(SpacingItemDecoration(itemSpacing, itemSpacing, itemSpacing, itemSpacing))
            recyclerView.addOnScrollListener(BrandDetailsGridListener(this@BrandDetailsFragment,layoutManager))
            }
        // Loads whatever page pagination.currentPage holds at this point.
        viewModel.loadProducts(brand.id.toString())

        val bundle = Bundle().apply { putString("brand_id",brand.id.toString()) }
        Analytics.firebaseAnalytics.logEvent("display_brand", bundle)

        // Refresh reloads from the first page, which replaces the list.
        binding?.apply { swipeRefresh?.setOnRefreshListener {
            viewModel.pagination.currentPage = 1
            viewModel.loadProducts(brand.id.toString())
        } }
    }


    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> handleButtonAction(action)
            is BrandLoadedAction -> handleBrandLoaded(action)
            else-> Unit
        }
    }

    private fun handleBrandLoaded(action: BrandLoadedAction) {
        val brand=action.brand
        // A null brand keeps the adapter's current brand, and the title is sent only when the
        // brand has a name.
        brand?.let { adapter.apply {
            this.brand=brand
            brand.name?.let { sendAction(TitleAction(it),false) }
        } }

        // The page number is read when the result is handled, so a refresh that reset it to 1 is
        // treated as a replace.
        val currentPage = viewModel.pagination.currentPage
        if (currentPage == 1) binding?.recyclerView?.scrollToPosition(0)
        val newList = action.products
        with(adapter.products) {
            // Example: page 1 with 10 items clears the list, adds the 10 items and redraws
            // everything. Page 2 with 10 more then sets insertIndex to 10 and reports 10 items
            // inserted from position 10.
            if (currentPage == 1) {
                clear()
                addAll(newList)
                adapter.notifyDataSetChanged()
            } else {
                val insertIndex = this.size
                addAll(newList)
                adapter.notifyItemRangeInserted(insertIndex, newList.size)
            }
        }
        // Visibility follows the whole list, so the empty view shows only when no items are held.
        binding?.recyclerView?.isVisible = adapter.products.isNotEmpty()
        binding?.emptyStateView?.isVisible = adapter.products.isEmpty()
    }

    private fun handleButtonAction(event: ButtonAction) {
        // The spinner follows the action's loading flag.
        binding?.swipeRefresh?.isRefreshing = event.isLoading
    }
}
