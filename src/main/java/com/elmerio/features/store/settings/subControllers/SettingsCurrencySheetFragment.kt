/*
 * Shows a bottom sheet that lists the store's currencies from the saved schema, with the saved
 * currency marked, and saves the tapped currency before closing. onFirstViewCreated attaches the
 * adapter to the recycler view and sets the title from the injected words. It then registers the
 * tap callback and submits the list. That first call is also what reads the currencies, through
 * getCurrencies.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.databinding.SheetFragmentSettingsCurrencyBinding
import app.callbacks.MixedListAdapter

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords

import dagger.hilt.android.AndroidEntryPoint

import data.storage.AppSchemaStore
import data.storage.CurrencyPrefs

import javax.inject.Inject

@AndroidEntryPoint
class SettingsCurrencySheetFragment : Hilt_SettingsCurrencySheetFragment<SheetFragmentSettingsCurrencyBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currencyShared: CurrencyPrefs

    override val viewModel: EmptyViewModel by viewModels()

    /**
     * Computed once, on first use in onFirstViewCreated, and then reused for the life of this fragment
     * instance.
     */
    private val currencies by lazy { getCurrencies() }

    private val currencyAdapter = MixedListAdapter(3)

    override fun onFirstViewCreated() {
        binding?.apply {
            val adapter = currencyAdapter.also {
                recyclerView.adapter = it
                recyclerView.setItemViewCacheSize(10)
                recyclerView.setHasFixedSize(true)
            }
            title.text = languageWords.common.titles["currency"]

            // Each pick is written to CurrencyPrefs first and the sheet is dismissed after, so a
            // reopened sheet shows the new choice as selected.
            currencyAdapter.callback = { item: Currency ->
                currencyShared.setCurrency(item)
                dismiss()
            }
            val list = currencies ?: arrayListOf()
            val selectCur = currencyShared.getCurrency()
            // The saved currency is passed with the list so that the adapter can mark that row
            // when it binds.
            adapter.submitList(list, selectCur)
        }
    }

    /** The store's currencies, from the saved schema. */
    @JvmName("readCurrencies")
    private fun getCurrencies(): ArrayList<Currency> = AppSchemaStore(requireContext()).getCurrencies()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentSettingsCurrencyBinding {
        return SheetFragmentSettingsCurrencyBinding.inflate(inflater, container, false)
    }
}
