/*
 * Brands list screen. The fragment keeps a local copy of the brands and binds it through an inline
 * adapter, while the view model loads pages of brands and returns them as a BrandsList action. A
 * search key press resets to page 1 and reloads, and the first view creation loads with an empty
 * keyword.
 */
package com.elmerio.features.store.brands

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentBrandsBinding
import app.network.FragmentAction
import brand.BrandItemView
import brand.BrandItemViewHolder
import brandlist.BrandsList
import com.badrsystems.lahmetak.R
import com.elmerio.models.Brand
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The store's brands, searchable by name (home page tab "brands"); a brand opens its products.
 */
@AndroidEntryPoint
class BrandsFragment : Hilt_BrandsFragment<FragmentBrandsBinding, BrandsViewModel>() {

    override val viewModel: BrandsViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Backing list read by the adapter; only handleAction changes it, replacing its whole content.
     */
    private val brands = arrayListOf<Brand>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBrandsBinding =
        FragmentBrandsBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = object : RecyclerView.Adapter<BrandItemViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    BrandItemViewHolder(BrandItemView(parent.context))

                override fun getItemCount() = brands.size

                override fun onBindViewHolder(holder: BrandItemViewHolder, position: Int) {
                    val brand = brands[position]
                    holder.view.setData(brand)
                    // The tapped brand goes into the bundle under "brand" for the details screen.
                    holder.view.setOnClickListener {
                        navigateTo(R.id.brandDetailsFragment, bundleOf("brand" to brand))
                    }
                }
            }
            searchInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Without this reset, a new keyword would start from whatever page the last
                    // search used.
                    viewModel.pagination.currentPage = 1
                    viewModel.search(searchInput.text.toString())
                }
                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs.
                false
            }
        }
        viewModel.search("")
    }

    override fun handleAction(action: FragmentAction) {
        if (action is BrandsList) {
            // Each result replaces the list rather than appending to it, so only the latest page
            // is shown; notifyDataSetChanged rebinds every row.
            brands.clear()
            brands.addAll(action.brands)
            binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }
}
