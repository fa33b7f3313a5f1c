/*
 * Sheet form of the loyalty program list, reusing LoyaltyProgramFragment's layout, adapter and
 * view model but wiring clicks to handler objects instead of lambdas. onFirstViewCreated wires the
 * callbacks, opens the sheet collapsed, sets up refresh and spacing, and starts the first load.
 * The adapter's onOpen reloads directly, while pull-to-refresh and the "user_login_successful"
 * fragment result go to LoyaltyRefreshListener. In handleAction, loading state drives the refresh
 * spinner, a loaded program replaces the list, and EmptyStateSuccess calls the host's onRetry and
 * then promoCodeSuccessListener, each only if set. The title goes to the parent through
 * passActionToParent rather than sendAction.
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
import app.store.callbacks.EmptyStateSuccess
import app.store.callbacks.ExchangePointsInfoOpener
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import app.store.callbacks.LoyaltyRefreshListener
import app.store.callbacks.PointClickHandler
import app.store.callbacks.PrizeClickHandler2
import app.store.callbacks.PrizeProductOpener
import data.storage.UserSession
import utils.LayoutUtils

@AndroidEntryPoint
class LoyaltyProgramSheetFragmentNew :
    Hilt_LoyaltyProgramSheetFragmentNew<FragmentLoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    override val viewModel: LoyaltyProgramViewModel by viewModels()

    /**
     * Left null unless the host sets it; it runs before promoCodeSuccessListener when
     * EmptyStateSuccess arrives.
     */
    var onRetry: (() -> Unit)? = null

    /**
     * Called once a prize redemption has gone through (EmptyStateSuccess); stays null unless the
     * host sets it.
     */
    var promoCodeSuccessListener: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    private val adapter = LoyaltyProgramAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoyaltyProgramBinding.inflate(inflater, container, false)

    private fun setupCallbacks() {
        // A point's card shows how it is earned, its button runs it; a prize's exchange button
        // asks to confirm (or to be notified), the rest of its cell opens its product.
        adapter.onPointClick = ExchangePointsInfoOpener(this)
        adapter.onPointActionClick = PointClickHandler(this)
        adapter.onPrizeNotifyClick = PrizeClickHandler2(this)
        adapter.onPrizeClick = PrizeProductOpener(this)
        adapter.onOpen = { viewModel.loadLoyaltyProgram() }
    }

    override fun onFirstViewCreated() {
        // The callbacks are placed on the adapter before the adapter is attached to the
        // RecyclerView below, so rows bound from the first load already have them.
        setupCallbacks()
        setCollapsedOnShow()
        binding?.run {
            swipeRefresh.setOnRefreshListener(LoyaltyRefreshListener(this@LoyaltyProgramSheetFragmentNew))
            val defaultSpace = LayoutUtils.dpToPx(16.0f)
            recyclerView.apply {
                // The top padding matches the 16dp bottom spacing from the decoration, so the
                // first row sits as far from the top edge as rows sit from each other.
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
            }
            is EmptyStateSuccess -> {
                onRetry?.invoke()
                promoCodeSuccessListener?.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering under the same key on the activity's fragment manager replaces whatever
        // listener was registered there earlier, including the one LoyaltyProgramFragment sets.
        // This listener is tied to the sheet's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this, LoyaltyRefreshListener(this))

    }
    override fun onStart() {
        super.onStart()
        // Looked up under "loyalty_program" in languageWords each time the sheet starts.
        passActionToParent(TitleAction(languageWords.common.titles["loyalty_program"]), false)
    }
}
