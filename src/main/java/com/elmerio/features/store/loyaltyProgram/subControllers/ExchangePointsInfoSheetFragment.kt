/*
 * Shows a bottom sheet for one loyalty point entry passed in the arguments under "point". The
 * entry's name becomes the sheet title, and its conditions fill a list through
 * LoyaltyConditionAdapter, which also gets the injected LanguageWords.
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

import app.databinding.SheetFragmentExchangePointsInfoBinding

import app.loyalty.LoyaltyConditionAdapter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ExchangePointsInfoSheetFragment : Hilt_ExchangePointsInfoSheetFragment<SheetFragmentExchangePointsInfoBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    /**
     * The argument is read lazily at first view setup. A missing or null "point" fails the
     * non-null assertion and throws.
     */
    private val pointLazy = lazy { requireArguments().getParcelable<LoyaltyProgram.Point>("point")!! }
    private val adapter = LoyaltyConditionAdapter()

    @Inject
    lateinit var languageWords: LanguageWords

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = SheetFragmentExchangePointsInfoBinding.inflate(inflater, container, false)

    override fun onFirstViewCreated() {
        binding?.apply {
            recyclerView.adapter = adapter
            recyclerView.setItemViewCacheSize(5)
            // The RecyclerView's own size is declared independent of adapter content, so adapter
            // updates skip its relayout.
            recyclerView.setHasFixedSize(true)

            val pointInfo = pointLazy.value
            container.setTitle(pointInfo.name.toString())
            // Null conditions become an empty list, so the adapter is still updated and shows no
            // rows.
            val conditions = pointInfo.conditions ?: arrayListOf()
            adapter.update(conditions, this@ExchangePointsInfoSheetFragment.languageWords)
        }
    }
}
