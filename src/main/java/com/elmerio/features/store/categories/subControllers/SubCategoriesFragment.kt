/*
 * Lists the subcategories of one parent category without making a load call. The parent
 * StoreCategory and a nesting flag are read lazily from the fragment arguments, and setupViews
 * copies the parent's items into the adapter once. setupListeners attaches the subcategory and
 * category click handlers to that adapter, and pull-to-refresh is turned off.
 */
package com.elmerio.features.store.categories.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.callbacks.CallbackAdapter
import app.categories.StoreCategoriesAdapter
import app.databinding.CategoriesListBinding
import com.elmerio.features.store.categories.CategoriesViewModel
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreCategory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment that displays the subcategories of a parent category
 */
@AndroidEntryPoint
class SubCategoriesFragment : Hilt_SubCategoriesFragment<CategoriesListBinding, CategoriesViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override val viewModel: CategoriesViewModel by viewModels()

    private val categoriesAdapter = StoreCategoriesAdapter(false).apply { setHasStableIds(true) }

    /**
     * This runs on first access, from setupViews, and requireArguments throws if the fragment was
     * created without arguments. A missing or unreadable parcelable gives null.
     */
    private val parentCategoryLazy = lazy {
       (requireArguments().getParcelableConditional(ProductsCategoryFragment.ProductsCategoryArgs.SELECTED_CATEGORY_ARG, StoreCategory::class))
    }

    private val isNestedEnabledLazy = lazy {
        // A missing flag reads as false, which leaves the adapter collapsed.
        requireArguments().getBoolean(ProductsCategoryFragment.ProductsCategoryArgs.IS_NESTED_ENABLED_ARG, false)
    }
    /**
     * This public getter reads the same lazy value, so the argument is parsed at most once.
     */
    val isNestedEnabled: Boolean get() = isNestedEnabledLazy.value

    override fun setupListeners() {
        super.setupListeners()
        categoriesAdapter.apply {
            onSubcategoryClick = SubcategoryClickHandler(this@SubCategoriesFragment)

            onCategoryClick = CallbackAdapter(this@SubCategoriesFragment, 18)
        }
    }

    /**
     * Sets up the RecyclerView with adapter
     *
     * Fills the adapter with the items of the parent category
     */
    override fun setupViews() {
        // Configure nesting and put adapter into recyclerview
        val isNestedEnabledValue = isNestedEnabledLazy.value
        // The flag is set before the adapter is attached, so the list is laid out in the chosen
        // nesting mode from the start.
        categoriesAdapter.expanded = isNestedEnabledValue

        binding?.recyclerView?.adapter = categoriesAdapter

        // Disable swipe refresh
        binding?.swipeRefresh?.isEnabled = false

        // A missing parent category or a null item list leaves the list empty, because nothing
        // else fills the adapter here.
        parentCategoryLazy.value?.items?.let { items ->
            categoriesAdapter.items.apply {
                clear()
                addAll(items)
            }
            categoriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Inflates the binding for the current fragment
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CategoriesListBinding {
        return CategoriesListBinding.inflate(inflater, container, false)
    }
}
