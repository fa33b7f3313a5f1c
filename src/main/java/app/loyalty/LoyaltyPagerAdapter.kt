/*
 * Pages a ViewPager2 with one SelectPrizeFragment per prize, each getting its prize's items under
 * "prizes_items", or an empty list when those are null.
 */
package app.loyalty

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.loyaltyProgram.subControllers.SelectPrizeFragment
import com.elmerio.models.LoyaltyProgram
import extensions.BundleExtensions

class LoyaltyPagerAdapter(fragment: Fragment, private val prizes: ArrayList<LoyaltyProgram.Prize>) :
    FragmentStateAdapter(fragment) {

    var onItemClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onNotifyClick: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return prizes.size
    }

    override fun createFragment(position: Int): Fragment {
        val prizesItemsFragment = SelectPrizeFragment().apply {
            arguments = BundleExtensions.bundleOf(Pair("prizes_items", prizes[position].items ?: arrayListOf()))
            // The callbacks are copied when the fragment is created, so setting them later does
            // not reach pages that already exist.
            this.onPrizeSelected = this@LoyaltyPagerAdapter.onItemClick
            this.onPrizeAction = this@LoyaltyPagerAdapter.onNotifyClick
        }
        return prizesItemsFragment
    }


}
