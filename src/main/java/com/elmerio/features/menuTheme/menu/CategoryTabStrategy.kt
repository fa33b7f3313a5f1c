/*
 * Tab labels for the menu's TabLayoutMediator, taken from the category list.
 */
package com.elmerio.features.menuTheme.menu

import com.elmerio.models.StoreCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names each tab of the menu after its category; [kind] is the role the menu screen creates it
 * with.
 */
class CategoryTabStrategy(
    val kind: Int,
    private val categories: List<StoreCategory>,
    private val fragment: MenuFragment,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Indexes categories by tab position, so the pager must not have more pages than there are
        // categories.
        tab.text = categories[position].name
    }
}
