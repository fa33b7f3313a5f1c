package com.elmerio.features.store.loyaltyProgram

import adapters.LoyaltyProgramAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentLoyaltyProgramBinding
import decorations.SpacingItemDecoration
import app.network.ButtonAction
import app.network.FragmentAction
import events.TitleAction
import javax.inject.Inject
import app.store.callbacks.LoyaltyProgramWrapperSuccess
import data.storage.UserSession
import utils.LayoutUtils

/**
 * Shows the loyalty program as a list; every reload result replaces the adapter's whole program.
 */
@AndroidEntryPoint
class LoyaltyProgramFragment : Hilt_LoyaltyProgramFragment<FragmentLoyaltyProgramBinding, LoyaltyProgramViewModel>() {

    private val viewModel: LoyaltyProgramViewModel by viewModels()
    override fun getViewModel() = viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    private val adapter = LoyaltyProgramAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLoyaltyProgramBinding.inflate(inflater, container, false)

    override fun setupAdapterCallbacks() {
        super.setupAdapterCallbacks()
        // A successful redemption triggers a full reload in the view model, so the list refreshes
        // without extra work here.
        adapter.onPrizeSelected = { prize -> getViewModel().redeemPrize(prize.id) }
        // Does nothing until a program has loaded, because the sheet needs the program passed as
        // an argument.
        adapter.onPointSelected = {
            adapter.loyaltyProgram?.let { program ->
                LoyaltyProgramSheetFragment().apply {
                    // The key must match the one LoyaltyProgramSheetFragment reads back with
                    // getSerializable.
                    arguments = bundleOf("loyalty_program" to program)
                }.show(parentFragmentManager, "")
            }
        }
        adapter.onExchangeInfo = { LoyaltyProgramSheetFragmentNew().show(parentFragmentManager, "") }
        adapter.onPrizeClick = { getViewModel().loadLoyaltyProgram() }
        adapter.onOpen = { getViewModel().loadLoyaltyProgram() }
    }

    override fun setupViews() {
        binding?.run {
            swipeRefresh.setOnRefreshListener {
                viewModel.loadLoyaltyProgram()
            }
            // The same 16dp value sets the bottom gap below each item.
            val defaultSpace = LayoutUtils.dpToPx(16.0f)
            recyclerView.apply {
                adapter = this@LoyaltyProgramFragment.adapter
                addItemDecoration(
                    SpacingItemDecoration(bottom = defaultSpace)
                )
            }
            getViewModel().loadLoyaltyProgram()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun handleEvent(event: FragmentAction) {
        when (event) {
            is ButtonAction -> binding?.swipeRefresh?.isRefreshing = event.isRefreshing
            is LoyaltyProgramWrapperSuccess -> {
                adapter.loyaltyProgram = event.loyaltyProgram
                // The whole program is swapped at once, so every row is redrawn.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the activity's manager so a login finished in another screen reloads the
        // program, with the listener bound to this fragment's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            getViewModel().loadLoyaltyProgram()
        }

    }
    override fun onStart() {
        super.onStart()
        // The false flag is passed through to dispatchAction unchanged.
        dispatchAction(TitleAction(languageWords.common.titles["loyalty_program"]), false)
    }
}
