/*
 * Asks the user to confirm exchanging points for the prize passed under "prize_item". The question
 * is built from loyalty-program words in LanguageWords plus the prize's points and name. The
 * caller supplies the action through onConfirm, which runs when the confirm label is tapped.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import app.databinding.PrizeExchangeBinding
import app.databinding.WordsBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExchangePointsSheetFragment : Hilt_ExchangePointsSheetFragment<WordsBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * The caller sets this before the user can tap confirm. While it is null, the confirm tap does
     * nothing.
     */
    var onConfirm: (() -> Unit)? = null
    private val prizeItemLazy = lazy { requireArguments().getParcelable<LoyaltyProgram.PrizeItem>("prize_item")!! }

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = WordsBinding.inflate(inflater, container, false).apply {
        with(this as PrizeExchangeBinding) {
            this.languageWords = this@ExchangePointsSheetFragment.languageWords
        }
    }

    override fun onFirstViewCreated() {
        binding?.apply {
            val sureStr = this@ExchangePointsSheetFragment.languageWords.pages.loyaltyProgram["are_you_sure_to_exchange"]
            val pointsStr = this@ExchangePointsSheetFragment.languageWords.pages.loyaltyProgram["point"]
            val forStr = this@ExchangePointsSheetFragment.languageWords.pages.loyaltyProgram["for"]
            // With the words "W", "P" and "F" and a prize worth 100 points, this reads "W (100) P
            // F". The lazy prize is parsed once, although it is read on both lines.
            labelThree.text = "$sureStr (${prizeItemLazy.value.points}) $pointsStr $forStr"
            labelFour.text = "(${prizeItemLazy.value.name})"
            // Confirming (labelTwo, the confirm button) does not dismiss the sheet; closing it is
            // left to the onConfirm handler, while cancelling (labelOne) only dismisses.
            labelTwo.setOnClickListener { onConfirm?.invoke() }
            labelOne.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val UNSET_INDEX = 0
    }
}
