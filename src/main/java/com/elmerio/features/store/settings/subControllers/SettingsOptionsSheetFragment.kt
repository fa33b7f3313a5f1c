/*
 * Lists the entries passed in the "store_about_list" argument in a bottom sheet. The title is the
 * store's name, taken from the host activity when it is a StoreActivity. A tap hands the item to
 * onSelectionChanged and closes the dialog 200 ms later. The host has to set onSelectionChanged
 * before the user taps, or the pick is not reported.
 */
package com.elmerio.features.store.settings.subControllers

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import app.databinding.SheetFragmentSettingsOptionsBinding

import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreAbout

import dagger.hilt.android.AndroidEntryPoint

import app.adapters.OrderRatingView

import javax.inject.Inject

@AndroidEntryPoint
class SettingsOptionsSheetFragment : Hilt_SettingsOptionsSheetFragment<SheetFragmentSettingsOptionsBinding,EmptyViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var languageWords: LanguageWords

    override val viewModel: EmptyViewModel by viewModels()

    private val options by lazy { getOptions() }

    /**
     * This is null whenever the hosting activity is not a StoreActivity. It is resolved on first
     * use, so it needs the fragment to be attached by then.
     */
    private val storeAbout: StoreAbout? by lazy { if (requireActivity() is StoreActivity)(requireActivity() as StoreActivity).getStoreAbout() else null }

    private val optionsAdapter = OrderRatingView(1)

    var onSelectionChanged: ((Any?) -> Unit)? = null
    var onDismissed: ((Any?) -> Unit)? = null

    override fun onFirstViewCreated() {
        binding?.apply {
            val adapter = optionsAdapter.also {
                recyclerView.adapter = it
                recyclerView.setItemViewCacheSize(5)
                recyclerView.setHasFixedSize(true)
            }

            title.text = storeAbout?.name.toString()
            adapter.updateItems(options ?: arrayListOf(), languageWords)
            adapter.onClick = { item ->
                onSelectionChanged?.invoke(item)
                Handler(Looper.getMainLooper()).postDelayed({
                    dialog?.dismiss()
                }, 200)
            }
        }
    }

    /** The entries to list: the "store_about_list" argument. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @JvmName("readOptions")
    private fun getOptions(): ArrayList<Any>? = arguments?.getSerializable("store_about_list") as? ArrayList<Any>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentSettingsOptionsBinding {
        return SheetFragmentSettingsOptionsBinding.inflate(inflater, container, false)
    }
}
