/*
 * Bottom sheet with one tab per size guide from the "size_guide_list" argument, each backed by a
 * pager page. onViewCreated styles the tabs in the accent color, gives the same list to the pager
 * adapter and then links tabs to pages with TabLayoutMediator.
 */
package com.elmerio.features.store.productDetails.subControllers.sizeGuide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.badrsystems.lahmetak.R
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.databinding.SheetFragmentSizeGuideBinding
import extensions.accentColor
import extensions.color
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import pagers.SizeGuidePagerAdapter

class SizeGuideSheetFragment : BaseBottomSheetFragment<SheetFragmentSizeGuideBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * The list supplies both the tab titles and the adapter's data; it is null when the argument
     * is missing or of another type.
     */
    val tabTitles by lazy {
        arguments?.getSerializable("size_guide_list") as? ArrayList<ProductDetails.SizeGuides>
    }

    companion object {
        const val DEFAULT_TAB_POSITION = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentSizeGuideBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the layout lacks this view, rather than returning null.
        val tabLayout = view.requireViewById<TabLayout>(R.id.tab_layout)
        val viewPager = view.requireViewById<ViewPager2>(R.id.view_pager)
        tabLayout.also {
            it.setSelectedTabIndicatorColor(accentColor)
            it.setTabTextColors(color(R.color.default_text_color, it), accentColor)
        }
        viewPager.let {
            it.adapter = SizeGuidePagerAdapter(this, tabTitles)
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild them.
            it.offscreenPageLimit = 4
            // Lets the pager save and restore its state, such as the current page.
            it.isSaveEnabled = true
            // Swiping is off, so the page changes only when a tab is tapped.
            it.isUserInputEnabled = false
        }
        // Each tab is titled with its size guide's name; attach links the tab and page selection.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabTitles?.getOrNull(position)?.name }.attach()
    }

}
