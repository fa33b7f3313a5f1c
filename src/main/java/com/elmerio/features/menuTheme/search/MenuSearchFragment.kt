/*
 * Runs a product search screen. Each text edit or pull-to-refresh resets the shared pagination to
 * page 1 and asks the view model to search, and results come back here as SearchProductsSuccess
 * actions. A pagination listener on the list loads further pages. Tapping a result leads to a
 * ProductDetailsSuccess action, whose details are handed back to the previous screen before this
 * one closes. Search analytics are logged only when results arrive while the search text is not
 * empty.
 */
package com.elmerio.features.menuTheme.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setup.analytics.Analytics
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.databinding.FragmentMenuSearchBinding
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import app.callbacks.CallbackAdapter
import javax.inject.Inject
import app.products.search.GetProductDetailsSuccess as ProductDetailsSuccess
import app.products.search.SearchProductsSuccess
import app.products.search.MenuSearchPaginationListener as SearchScrollListener
import app.listadapters.HomeSectionAdapter as MenuSearchAdapter

@AndroidEntryPoint
class MenuSearchFragment : Hilt_MenuSearchFragment<FragmentMenuSearchBinding, MenuSearchViewModel>() {
    /**
     * Shared by the list, the click callback and the action handlers; the constructor argument is
     * passed as it stands.
     */
    val searchAdapter: MenuSearchAdapter = MenuSearchAdapter(0)
    override val viewModel: MenuSearchViewModel by viewModels()
    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMenuSearchBinding {
        // The layout binds languageWords, so it is set before the binding is returned.
        return FragmentMenuSearchBinding.inflate(inflater, container, false).also {
            it.languageWords = languageWords
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A tapped result's details are fetched (CallbackAdapter 7), then returned to the previous
        // screen as ProductDetailsSuccess.
        searchAdapter.onItemClick = CallbackAdapter(this, 7)
    }


    override fun setupViews() {
        binding?.let { binding ->
            binding.clCart.setOnClickListener {
                findNavController().navigate(R.id.action_global_menuCartFragment)
            }
            searchAdapter.also { adapter ->
                binding.list.apply {
                    this.adapter = adapter
                    (layoutManager as? LinearLayoutManager)?.let {
                        this.addOnScrollListener(
                            SearchScrollListener(this@MenuSearchFragment, it, binding)
                        )
                    }
                }
            }

            binding.refreshLayout.setOnRefreshListener {
                viewModel.pagination.currentPage = 1
                viewModel.search(binding.etSearch.text.toString())
            }

            // Every edit starts a new search from page 1, including edits that clear the field.
            binding.etSearch.doAfterTextChanged {
                viewModel.pagination.currentPage = 1
                viewModel.search(binding.etSearch.text.toString())
            }
        }
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }

            is SearchProductsSuccess -> {
                // Results that arrive while the field is empty are dropped, so the list keeps what
                // it showed before.
                if (!binding?.etSearch?.text.isNullOrEmpty()) {
                    Analytics.logEvent("search_product")
                    Analytics.logScreenView("MainActivity", "نتائج البحث")

                    // Uses the page held in the view model, which the refresh and text handlers
                    // reset to 1.
                    searchAdapter.updateItems(currentPage = viewModel.pagination.currentPage,
                        newItems = action.products)
                    val s = binding?.etSearch?.text.toString()
                    var mContext = context
                    var afInstance = AppsFlyerLib.getInstance()
                    // The AppsFlyer search event, which carries the typed text, is skipped while
                    // the SDK is stopped.
                    if (!afInstance.isStopped()) {
                        var eventValues = HashMap<String, Any>()
                        eventValues.put(AFInAppEventParameterName.SEARCH_STRING, s)
                        AppsFlyerLib.getInstance().logEvent(mContext, AFInAppEventType.SEARCH, eventValues)
                    }
                }


            }

            is ProductDetailsSuccess -> {
                // The details are stored on the previous back stack entry under
                // "get_product_details" before navigating up, so that screen can read them. With
                // no previous entry nothing is stored, but this screen still closes.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("get_product_details",
                    action.productsDetails)
                findNavController().navigateUp()
            }
        }

    }

}
