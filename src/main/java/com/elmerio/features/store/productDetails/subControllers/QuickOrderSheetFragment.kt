/*
 * Shows a quick order contact form in a bottom sheet, with hint, labels and titles taken from the
 * QuickCheckout setting passed as "settings". A submit tap is routed to a MultiClickListener built
 * with the binding and this fragment. The public lazies and showError give that submit path the
 * setting, the product id, the view model and a way to report errors. handleAction then reacts to
 * the results by toggling the button's loading state or closing the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers

import app.network.ButtonAction
import app.network.FragmentAction
import app.network.AlertError
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.ContactFormBinding
import app.fragmentArgs.FragmentArgsProvider
import app.ui.click.MultiClickListener
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import common.DismissAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuickOrderSheetFragment : Hilt_QuickOrderSheetFragment<ContactFormBinding, ProductDetailsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Falls back to a default setting when the argument is missing, but its data can still be
     * null, so each read below goes through "?.".
     */
    private val quickCheckoutSetting by lazy {
        arguments?.getParcelable<AppSetting.QuickCheckout>("settings") ?: AppSetting.QuickCheckout()
    }
    /**
     * Yields the argument when present and otherwise the same default instance as
     * quickCheckoutSetting.
     */
    private val settingsLazy by lazy {
        arguments?.getParcelable<AppSetting.QuickCheckout>("settings") ?: quickCheckoutSetting
    }

    private val productDetailsViewModel by viewModels<ProductDetailsViewModel>()

    /** The quick checkout setting, as the submit checks read it. */
    val quickCheckoutLazy: Lazy<Any?> = lazy { quickCheckoutSetting }

    /** The product ordered ("product_id"), as the submit reads it. */
    val productIdLazy: Lazy<Any?> = lazy(FragmentArgsProvider(this, 0))

    /** This sheet's view model, as the submit reads it. */
    val productDetailsViewModelLazy: Lazy<Any?> = lazy { productDetailsViewModel }

    /** Hands [error] to the activity, which shows it. */
    fun showError(error: AlertError) = passMainAction(error)

    override val viewModel: ProductDetailsViewModel
        get() = productDetailsViewModel

    override fun onFirstViewCreated() {
        binding?.apply {
            // the "optional" hint suffix is only shown when the email is not required
            emailView.setHint("your@email.com" +
                (if (quickCheckoutSetting.data?.emailRequired == 1L) "" else languageWords.common.elements["optional"]))
            // Missing data gives an empty label rather than a null one.
            submitButton.text = quickCheckoutSetting.data?.buttonPlaceholder.orEmpty()
            submitButton.setOnClickListener {
                // A new listener is built on each tap, with the binding as its second argument and
                // the fragment as its third.
                MultiClickListener(22, this, this@QuickOrderSheetFragment).onClick(it)
            }
            titleView.text = quickCheckoutSetting.data?.subTitle
            errorView.text = quickCheckoutSetting.data?.title
        }
    }

    override fun handleAction(action: FragmentAction) {
        // Any other action type is ignored.
        when (action) {
            is ButtonAction -> {
                // Shows or stops the loading state of the submit button as the request starts and
                // ends.
                binding?.submitButton?.setLoading(action.isLoading, true)
            }
            is DismissAction -> {
                dismissSheet()
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ContactFormBinding {
        // The language words are bound before the view is returned, so the layout's texts can use
        // them.
        return ContactFormBinding.inflate(layoutInflater, viewGroup, false).apply {
            words = languageWords
        }
    }

}
