/*
 * Shows a success sheet with the text from the "message" argument and two buttons whose taps go to
 * onContinue and onClose. Neither button dismisses the sheet itself, so closing is left to whoever
 * sets these callbacks. The finish button's label is built from two entries of the injected word
 * lists.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SheetFragmentSpecialPriceSuccessBinding
import javax.inject.Inject

@AndroidEntryPoint
class SpecialPriceSuccessSheetFragment :
    Hilt_SpecialPriceSuccessSheetFragment<SheetFragmentSpecialPriceSuccessBinding, CartViewModel>() {
    override val viewModel: CartViewModel by viewModels()

    /**
     * Null when the argument is missing, which leaves the message view empty.
     */
    private val successMessage by lazy { arguments?.getString("message") }
    var onContinue: (() -> Unit)? = null
    var onClose: (() -> Unit)? = null

    @Inject
    lateinit var languageWords: LanguageWords

    override fun onFirstViewCreated() {
        binding?.apply {
            cnt.text = successMessage
            // Read from the fragment's words, not the binding's variable
            val words = this@SpecialPriceSuccessSheetFragment.languageWords
            val browse = words.mobileApp.strings["browse"]
            val order = words.pages.orders["order"]
            // Joins the two words with a space. A key missing from its map gives null, which the
            // template prints as the text null.
            val message = "${browse} ${order}"
            finish.text = message
            btnContinue.setOnClickListener {
                onContinue?.invoke()
            }

            // This listener only forwards to onClose; the sheet stays open unless the callback
            // closes it.
            finish.setOnClickListener {
                onClose?.invoke()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SheetFragmentSpecialPriceSuccessBinding {
        return SheetFragmentSpecialPriceSuccessBinding.inflate(inflater, container, false)
            .apply {
                languageWords = this@SpecialPriceSuccessSheetFragment.languageWords
            }
    }
}
