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
import app.store.callbacks.EmptyStateSuccess
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import data.storage.UserSession
import utils.LayoutUtils

/**
 * Sheet version of the loyalty list, reusing the fragment layout and opening collapsed.
 */
@AndroidEntryPoint
class LoyaltyProgramSheetFragmentNew :
    Hilt_LoyaltyProgramSheetFragmentNew<FragmentLoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    override val viewModel: LoyaltyProgramViewModel by viewModels()

    /**
     * Called when the program comes back empty; stays null unless the host sets it.
     */
    var onRetry: (() -> Unit)? = null

    /**
     * Called once a prize redemption has gone through and the program has reloaded; stays null
     * unless the host sets it.
     */
    var promoCodeSuccessListener: (() -> Unit)? = null

    private var redeeming = false

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    private val adapter = LoyaltyProgramAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoyaltyProgramBinding.inflate(inflater, container, false)

    private fun setupCallbacks() {
        adapter.onPrizeSelected = { prize -> redeeming = true; viewModel.redeemPrize(prize.id) }
        adapter.onPointSelected = {
            adapter.loyaltyProgram?.let { program ->
                LoyaltyProgramSheetFragment().apply {
                    arguments = bundleOf("loyalty_program" to program)
                }.show(parentFragmentManager, "")
            }
        }
        // Unlike the full-screen fragment, exchange info reloads the program in place instead of
        // opening this sheet again.
        adapter.onExchangeInfo = { viewModel.loadLoyaltyProgram() }
        adapter.onPrizeClick = { viewModel.loadLoyaltyProgram() }
        adapter.onOpen = { viewModel.loadLoyaltyProgram() }
    }

    override fun onFirstViewCreated() {
        setupCallbacks()
        setCollapsedOnShow()
        binding?.run {
            swipeRefresh.setOnRefreshListener {
                viewModel.loadLoyaltyProgram()
            }
            val defaultSpace = LayoutUtils.dpToPx(16.0f)
            recyclerView.apply {
                // Top padding matches the per-item bottom gap, so the first row is spaced like the
                // rest.
                setPadding(0, defaultSpace, 0, 0)
                adapter = this@LoyaltyProgramSheetFragmentNew.adapter
                addItemDecoration(
                    SpacingItemDecoration(bottom = defaultSpace)
                )
            }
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
                // The reload that follows a redemption tells the host the points were applied.
                if (redeeming) {
                    redeeming = false
                    promoCodeSuccessListener?.invoke()
                }
            }
            is EmptyStateSuccess -> {
                // An empty result is handed to the host instead of being shown here.
                onRetry?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A login finished elsewhere reloads the program while this sheet is alive.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            viewModel.loadLoyaltyProgram()
        }

    }
    override fun onStart() {
        super.onStart()
        passActionToParent(TitleAction(languageWords.common.titles["loyalty_program"]), false)
    }
}
