/*
 * A bottom sheet for entering an address name: it fills the text field from the "name" argument,
 * focuses it, and hands both the binding and this fragment to NameSheetConfirmListener on save,
 * which can reach the onSelectLocation callback passed in by the creating screen.
 */
package com.elmerio.features.menuTheme.addNewAddress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.address.listeners.NameSheetConfirmListener
import app.databinding.AddressFormBindingBase as SheetFragmentAddAddressNameBinding
import utils.onClick
import javax.inject.Inject

@AndroidEntryPoint
class AddAddressNameSheetFragment(val onSelectLocation: (String) -> Unit) :
    Hilt_AddAddressNameSheetFragment<SheetFragmentAddAddressNameBinding, EmptyViewModel>() {

    /**
     * Android rebuilds fragments through the no-argument constructor, so a sheet recreated this
     * way has a callback that does nothing.
     */
    constructor() : this({})

    @Inject
    lateinit var languageWords: LanguageWords
    override val viewModel by viewModels<EmptyViewModel>()

    override fun onFirstViewCreated() {
        // With no binding, the field is neither filled nor focused, and save is not wired.
        binding?.let { sheetBinding ->
            val name = arguments?.getString("name") ?: ""
            sheetBinding.locationInput.apply {
                setText(name)
                requestFocus()
            }
            // An empty name is refused with required_fields (NameSheetConfirmListener).
            sheetBinding.saveButton.onClick(NameSheetConfirmListener(sheetBinding, this))
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentAddAddressNameBinding = SheetFragmentAddAddressNameBinding.inflate(inflater, container, false).apply {
        // Hilt injects fields before the view is created, so languageWords is already set when it
        // is copied into the binding.
        languageWords = this@AddAddressNameSheetFragment.languageWords
    }
}
