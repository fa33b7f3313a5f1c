/*
 * Shows the supported languages in a bottom sheet, marks the saved language and stores the tapped
 * one before closing. setupViews attaches the adapter, sets the title from the injected words and
 * registers the callback. It then refills the adapter's item list in place. The languages are read
 * lazily on their first use.
 */
package com.elmerio.features.store.settings.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import databinding.SheetFragmentSettingsLanguageBinding
import listeners.LanguageAdapter

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.SchemaModel

import dagger.hilt.android.AndroidEntryPoint

import data.storage.LanguagePrefs

import javax.inject.Inject

@AndroidEntryPoint
class SettingsLanguageSheetFragment : Hilt_SettingsLanguageSheetFragment<SheetFragmentSettingsLanguageBinding, EmptyViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var languageShared: LanguagePrefs

    override val viewModel: EmptyViewModel by viewModels()

    private val languages by lazy { getLanguages( ) }

    private val languageAdapter = LanguageAdapter()

    override fun setupViews() {
        binding?.apply {
            languageAdapter.apply {
                recyclerView.adapter = this
                recyclerView.setItemViewCacheSize(10)
                recyclerView.setHasFixedSize(true)
            }

            title.text = languageWords.common.titles.get("language")

            languageAdapter.also { adapter ->
                adapter.callback = { lang: SchemaModel.Supported, position: Int ->
                    languageShared.setLanguage(lang)
                    dismiss()
                }
                val list = languages ?: arrayListOf()
                // The selection is set before the items are replaced, so the full rebind from
                // notifyDataSetChanged draws the mark straight away.
                adapter.selected = languageShared.getLanguage()
                // The adapter is a field, so it can outlive a view. Clearing it first stops a
                // second setupViews call from appending the list twice.
                adapter.items.clear()
                adapter.items.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentSettingsLanguageBinding {
        return SheetFragmentSettingsLanguageBinding.inflate(inflater, container, false)
    }
}
