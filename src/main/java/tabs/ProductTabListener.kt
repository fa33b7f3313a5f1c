/*
 * A listener for the description section's TabLayout that redraws the holder whenever a tab is
 * selected. The content always belongs to the product the listener was built with.
 */
package tabs

import com.elmerio.models.ProductDetails
import com.google.android.material.tabs.TabLayout
import description.NewDesignDescriptionViewHolder

/**
 * Switches the new-design description section between its tabs: the first shows the product
 * details, the second its comments.
 */
class ProductTabListener(
    private val tabLayout: TabLayout,
    private val holder: NewDesignDescriptionViewHolder,
    private val product: ProductDetails,
    private val kind: Int
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 means details and any other position means comments. Only selection redraws,
        // so tapping the current tab again does not refresh it.
        if (tab.position == 0) holder.showDetails(product) else holder.showComments(product)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
