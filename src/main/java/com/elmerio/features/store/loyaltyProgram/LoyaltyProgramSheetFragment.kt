/*
 * Sheet that shows the prizes of the program passed in its "loyalty_program" argument as pages of
 * a ViewPager2 linked to a TabLayout. Everything is set up once in onFirstViewCreated: the sheet
 * opens expanded, the program is bound to the layout, and the pager is built only when both the
 * program and its prizes are non-null. The view model is created but never asked to load here, and
 * handleAction ignores every event.
 */
package com.elmerio.features.store.loyaltyProgram

import app.loyalty.LoyaltyPagerAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LoyaltyProgram
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentLoyaltyProgramBinding
import app.network.ButtonAction
import app.network.FragmentAction
import app.store.callbacks.EmptyStateSuccess
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import app.store.callbacks.PrizeClickHandler
import app.store.callbacks.PrizeProductHandler
import tabs.TabIndicatorListener
import utils.LayoutUtils

@AndroidEntryPoint
class LoyaltyProgramSheetFragment :
    Hilt_LoyaltyProgramSheetFragment<SheetFragmentLoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    /**
     * Null when the argument is missing, and then no pager is set up.
     */
    val loyaltyProgram: LoyaltyProgram? by lazy {
        arguments?.getParcelable<LoyaltyProgram>("loyalty_program")
    }

    override val viewModel: LoyaltyProgramViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentLoyaltyProgramBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        setExpandedOnShow()
        binding?.loyaltyProgram = loyaltyProgram
        binding?.tabLayout?.apply {
            addOnTabSelectedListener(TabIndicatorListener(this, 1))
            setSelectedTabIndicatorColor(LayoutUtils.tabIndicatorColor())
        }
        loyaltyProgram?.prizes?.let { prizes ->
            val adapter = LoyaltyPagerAdapter(this, prizes).apply {
                // Choosing a product opens it and closes the sheet; the exchange button asks to
                // confirm (or to be notified).
                onItemClick = PrizeProductHandler(this@LoyaltyProgramSheetFragment)
                onNotifyClick = PrizeClickHandler(this@LoyaltyProgramSheetFragment)
            }

            binding?.run {
                viewPager.apply {
                    // this.adapter is the ViewPager2 property; the bare adapter on the right is
                    // the local LoyaltyPagerAdapter, because locals take precedence over members
                    // of the apply receiver.
                    this.adapter = adapter
                    // Up to three pages on each side stay built. Swiping is turned off, so the
                    // page changes only when a tab is selected.
                    offscreenPageLimit = 3
                    isSaveEnabled = true
                    isUserInputEnabled = false
                }

                // The mediator creates one tab per pager page and keeps tab and page selection in
                // step; its configure block leaves each tab untouched.
                TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            }
        }
    }
    override fun handleAction(event: FragmentAction) {
        when (event) {
            is ButtonAction -> {
            }

            is LoyaltyProgramWrapperSuccess -> {
            }

            is EmptyStateSuccess -> {
            }

            else -> {

            }
        }
    }


    companion object {
        const val PACKAGES_TAB_INDEX = 0
    }

}
