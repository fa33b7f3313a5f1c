/*
 * Shows the loyalty program as a list and reloads it on setup, on pull-to-refresh, when the
 * adapter reports onOpen or onPrizeClick, and after a "user_login_successful" fragment result.
 * Each load's outcome comes back through handleAction. A LoyaltyProgramWrapperSuccess replaces the
 * adapter's program and redraws the whole list, while ButtonAction drives the refresh spinner.
 * Adapter callbacks either redeem a prize by id or open one of two sheets. The detail sheet
 * receives the current program as its argument, so tapping a point does nothing until a program
 * has loaded.
 */
package com.elmerio.features.store.loyaltyProgram

import app.loyalty.LoyaltyProgramAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentLoyaltyProgramBinding
import decorations.SpacingItemDecoration
import app.network.ButtonAction
import app.network.FragmentAction
import app.network.TitleAction
import javax.inject.Inject
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import data.storage.UserSession
import utils.LayoutUtils

@AndroidEntryPoint
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment<FragmentLoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    override val viewModel: LoyaltyProgramViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    private val adapter = LoyaltyProgramAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoyaltyProgramBinding.inflate(inflater, container, false)

    override fun setupListeners() {
        super.setupListeners()
        // Redemption goes through the view model, which fetches the program again once the
        // redemption succeeds.
        adapter.onPrizeSelected = { prize -> viewModel.redeemPrize(prize.id) }
        adapter.onPointSelected = {
            adapter.loyaltyProgram?.let { program ->
                LoyaltyProgramSheetFragment().apply {
                    // The key must match the one LoyaltyProgramSheetFragment reads back with
                    // getParcelable.
                    arguments = bundleOf("loyalty_program" to program)
                }.show(parentFragmentManager, "")
            }
        }
        // The sheet gets its own view model instance through viewModels(), so it loads the program
        // separately from this screen.
        adapter.onExchangeInfo = { LoyaltyProgramSheetFragmentNew().show(parentFragmentManager, "") }
        adapter.onPrizeClick = { viewModel.loadLoyaltyProgram() }
        adapter.onOpen = { viewModel.loadLoyaltyProgram() }
    }

    override fun setupViews() {
        // binding is nullable; without a view nothing here runs, not even the first load.
        binding?.run {
            swipeRefresh.setOnRefreshListener {
                viewModel.loadLoyaltyProgram()
            }
            val defaultSpace = LayoutUtils.dpToPx(16.0f)
            recyclerView.apply {
                adapter = this@LoyaltyProgramFragment.adapter
                addItemDecoration(
                    SpacingItemDecoration(bottom = defaultSpace)
                )
            }
            // First load; its loading state and result arrive later in handleAction.
            viewModel.loadLoyaltyProgram()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun handleAction(event: FragmentAction) {
        when (event) {
            is ButtonAction -> binding?.swipeRefresh?.isRefreshing = event.isLoading
            is LoyaltyProgramWrapperSuccess -> {
                adapter.loyaltyProgram = event.loyaltyProgram
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // a login finished anywhere in the activity triggers a reload once this fragment is at
        // least started.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            viewModel.loadLoyaltyProgram()
        }

    }
    override fun onStart() {
        super.onStart()
        // The title is read from languageWords under "loyalty_program" every time the fragment
        // starts.
        sendAction(TitleAction(languageWords.common.titles["loyalty_program"]), false)
    }
}
