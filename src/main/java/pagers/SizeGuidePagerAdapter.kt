/*
 * Creates one size guide page per entry of sizeGuides; a null list yields no pages.
 */
package pagers

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideDetailsFragment
import com.elmerio.models.ProductDetails

/**
 * Pages of the size guide sheet: one SizeGuideDetailsFragment per size guide, given as "size_guide".
 */
class SizeGuidePagerAdapter(
    fragment: Fragment,
    private val sizeGuides: ArrayList<ProductDetails.SizeGuides>?
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = sizeGuides?.size ?: 0

    override fun createFragment(position: Int): Fragment = SizeGuideDetailsFragment().apply {
        // The non-null assertion holds whenever a page is created, since a null list gives a count
        // of zero and no page is requested.
        arguments = bundleOf("size_guide" to sizeGuides!![position])
    }
}
