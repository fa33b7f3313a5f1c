/*
 * Shows the top-level store categories in a pull-to-refresh list backed by CategoriesViewModel.
 * setupViews attaches the adapter and starts a load, and each swipe starts another. Results come
 * back through handleAction: a ButtonAction toggles the refresh spinner, and
 * GetDefaultCategoriesSuccess reorders the list, flags categories that have a third level and
 * replaces the adapter contents. setupListeners wires the click callbacks onto the same adapter.
 */
package com.elmerio.features.store.categories.subControllers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks.CallbackAdapter
import app.categories.StoreCategoriesAdapter
import app.categories.actions.GetDefaultCategoriesSuccess
import app.databinding.CategoriesListBinding
import app.network.ButtonAction
import app.network.FragmentAction
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DefaultCategoriesFragment : Hilt_DefaultCategoriesFragment<CategoriesListBinding, CategoriesViewModel>(){

    @Inject
    lateinit var languageWords: LanguageWords

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModel: CategoriesViewModel by viewModels()

    /**
     * Stable ids let the RecyclerView match rows by id when handleAction reports a whole-list
     * change.
     */
    val categoriesAdapter = StoreCategoriesAdapter(false).apply { setHasStableIds(true) }

    override fun setupViews() {
        binding?.recyclerView?.adapter = categoriesAdapter

        binding?.swipeRefresh?.setOnRefreshListener {
            viewModel.loadCategories()
        }

        //load data
        viewModel.loadCategories()
    }

    override fun setupListeners() {
        super.setupListeners()
        categoriesAdapter.apply {
            onCategoryClick = CallbackAdapter(this@DefaultCategoriesFragment, 17)
            onSubcategoryClick = SubcategoryClickHandler(this@DefaultCategoriesFragment)
        }
    }

@SuppressLint("NotifyDataSetChanged")
override fun handleAction(action: FragmentAction) {
    when (action) {
        is ButtonAction -> {
            binding?.swipeRefresh?.isRefreshing = action.isLoading
        }
        is GetDefaultCategoriesSuccess -> {
            val categories = action.categories

            // Move the offers category to the top of the list
            val offersCategory = categories.find { it.id == "offers" }
            // Only the first category with id "offers" moves, and if there is none the order is
            // unchanged. For example, [a, offers, b] becomes [offers, a, b].
            offersCategory?.let {
                categories.remove(it)
                categories.add(DEFAULT_POSITION, it)
            }

            categoriesAdapter.apply {
                categories.forEach { category ->
                    val firstLevelSubcategory =
                        category.items?.firstOrNull { it.items.isNullOrEmpty().not() }
                    // A category has a third level when any of its subcategories has non-empty
                    // items of its own. Only the category and its first such subcategory are
                    // flagged. Once any category qualifies, the adapter's expanded flag is set to
                    // true, and nothing here sets it back.
                    if (firstLevelSubcategory != null) {
                        expanded = true
                        category.hasThirdLevel = true
                        firstLevelSubcategory.hasThirdLevel = true
                    }
                }

                items.apply {
                    // Clearing before adding replaces the previous load instead of appending to
                    // it, so a refresh doesn't duplicate rows.
                    clear()
                    addAll(categories)
                }
                notifyDataSetChanged()
            }
        }
    }
}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CategoriesListBinding {
        return CategoriesListBinding.inflate(inflater, container, false)
    }

}
