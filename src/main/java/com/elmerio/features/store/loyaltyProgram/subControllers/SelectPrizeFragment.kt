/*
 * Lists the prize items passed under "prizes_items" in a RecyclerView through PrizeItemAdapter.
 * Item taps go to onPrizeSelected and the adapter's notify taps go to onPrizeAction.
 */
package com.elmerio.features.store.loyaltyProgram.subControllers

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.elmerio.bases.BaseFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram

import app.databinding.RecyclerBinding

import app.loyalty.PrizeItemAdapter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectPrizeFragment : Hilt_SelectPrizeFragment<RecyclerBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerBinding = RecyclerBinding.inflate(inflater, container, false)

    /**
     * Both callbacks are copied into the adapter when setupViews runs, so they must be assigned
     * before then. Assigning them later does not reach the adapter.
     */
    var onPrizeSelected: ((LoyaltyProgram.PrizeItem) -> Unit)? = null
    var onPrizeAction: ((LoyaltyProgram.PrizeItem) -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun setupViews() {
        arguments?.let { bundle ->
            val prizeItems = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("prizes_items", LoyaltyProgram.PrizeItem::class.java)
            } else {
                bundle.getParcelableArrayList<LoyaltyProgram.PrizeItem>("prizes_items")
            }
            // With no arguments, or no list under the key, no adapter is attached.
            prizeItems?.let {
                val adapter = PrizeItemAdapter()
                adapter.onItemClick = onPrizeSelected
                adapter.onNotifyClick = onPrizeAction
                adapter.update(prizeItems, languageWords)
                binding?.recyclerView?.adapter = adapter
            }
        }
    }
}
