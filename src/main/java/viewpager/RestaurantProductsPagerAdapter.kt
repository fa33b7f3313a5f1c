/*
 * ViewPager2 adapter that creates one ProductsListRestaurantFragment page for each entry in items.
 * Each page receives that item, the allData value stored under the same position, and the position
 * itself as arguments.
 */
package viewpager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment

class RestaurantProductsPagerAdapter(
    fragment: Fragment,
    val items: ArrayList<Any>,
    val allData: HashMap<Int, Any?>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun createFragment(position: Int): Fragment {
        val fragment = ProductsListRestaurantFragment().apply {
            arguments = bundleOf(
                "arg_object" to items[position],
                "arg_products_category" to allData[position],
                "arg_position" to position
            )
        }

        return fragment
    }
}
