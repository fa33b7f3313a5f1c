/*
 * A click callback object for subcategory rows. Invoking it navigates the wrapped fragment through
 * the global products-category action, with the category's id under "item_id" and its name under
 * "arg_title".
 */
package com.elmerio.features.store.categories.subControllers

import androidx.core.os.bundleOf
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.models.StoreCategory

/**
 * Click on a subcategory row of the categories lists: opens the products of that subcategory,
 * titled with its name.
 */
class SubcategoryClickHandler(private val fragment: BaseFragment<*, *>) : (StoreCategory) -> Unit {
    override fun invoke(category: StoreCategory) {
        fragment.navigateTo(
            R.id.action_global_productsCategoryFragment,
            bundleOf("item_id" to category.id, "arg_title" to category.name)
        )
    }
}
