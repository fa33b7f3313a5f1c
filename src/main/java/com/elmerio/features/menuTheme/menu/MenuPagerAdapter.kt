/*
 * Pages of the menu's ViewPager2, each a ProductsListRestaurantFragment built from its category
 * and any cached products.
 */
package com.elmerio.features.menuTheme.menu

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory

/**
 * One products page per menu category; a page already loaded gets its products back from
 * [pageProducts], keyed by the page's position (its menu id).
 */
class MenuPagerAdapter(
    fragment: Fragment,
    private val categories: List<StoreCategory>,
    private val pageProducts: HashMap<Int, ProductsCategory>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = categories.size

    /**
     * For a page not yet loaded the key is absent, so productsCategory goes in as null; position
     * doubles as menuId, so the third page gets menuId 2.
     */
    override fun createFragment(position: Int): Fragment = ProductsListRestaurantFragment().apply {
        arguments = bundleOf(
            "productsCategory" to pageProducts[position],
            "storeCategory" to categories[position],
            "menuId" to position,
        )
    }
}
