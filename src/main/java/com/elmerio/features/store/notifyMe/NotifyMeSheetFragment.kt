/*
 * Labels the submit button and passes the binding and this fragment to a MultiClickListener, which
 * handles the press. The arguments, the view model and showError are public members read on
 * demand, not copied when the fragment is created.
 */
package com.elmerio.features.store.notifyMe

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.NotifyMeBinding
import app.network.AlertError
import app.ui.click.MultiClickListener
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sheet where the shopper leaves an email and/or a phone number to be told when a product is back
 * in stock. Its arguments are the fields of OpenNotifyMeSheet: "product_id", "option_id" and
 * "notify_me".
 */
@AndroidEntryPoint
class NotifyMeSheetFragment :
    Hilt_NotifyMeSheetFragment<NotifyMeBinding, NotifyMeSheetViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * viewModel delegates to this same Lazy, so both name one instance, made on first read.
     */
    val viewModelLazy = viewModels<NotifyMeSheetViewModel>()

    override val viewModel: NotifyMeSheetViewModel by viewModelLazy

    /**
     * requireArguments throws IllegalStateException when no bundle was set; a missing key reads as
     * 0.
     */
    val productIdLazy = lazy { requireArguments().getLong("product_id") }

    val variantIdLazy = lazy { requireArguments().getLong("option_id") }

    @Suppress("DEPRECATION")
    val availabilityNotifyLazy = lazy {
        // The String-only getParcelable is deprecated from API 33, hence the suppression; a
        // missing key yields null.
        requireArguments().getParcelable<Product.AvailabilityNotify>("notify_me")
    }

    /** Hands [error] to the activity, which shows it. */
    fun showError(error: AlertError) = passMainAction(error)

    /** The submit button sends the request once MultiClickListener (kind 17) has checked the email and phone. */
    override fun onFirstViewCreated() {
        binding?.let { sheet ->
            sheet.submitButton.text = languageWords.pages.products["notify_availability"].orEmpty()
            sheet.submitButton.setOnClickListener(MultiClickListener(17, sheet, this))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NotifyMeBinding =
        NotifyMeBinding.inflate(inflater, container, false)
}
