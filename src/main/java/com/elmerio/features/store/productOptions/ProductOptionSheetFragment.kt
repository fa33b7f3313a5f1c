/*
 * Lets the shopper pick a product's options in a bottom sheet. The product arrives in the
 * arguments and the options view shows it. Colour options open SelectColorBottomSheetFragment, and
 * image options launch the system picker, whose file goes to ProductOptionsViewModel.uploadImage.
 * The uploaded url comes back through handleAction and is written into the option recorded in
 * uploadOptionId. The confirm button copies the current selection, hands it to whichever callbacks
 * are set, and dismisses the sheet.
 */
package com.elmerio.features.store.productOptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import app.databinding.SheetFragmentProductOptionsBinding
import app.di.AppUtils
import app.network.FragmentEvent
import bundles.ProductOptionBundles
import com.elmerio.models.ImageModel
import detailActions.ImageUploaded
import com.elmerio.features.store.productDetails.copyToCache
import com.elmerio.features.store.productDetails.mimeTypeOf
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import com.elmerio.models.SelectedOption

/**
 * Sheet where the shopper chooses the options of a product before it goes to the cart. On
 * confirm it hands the chosen options (and the quantity) to [onOptionsSelected] or
 * [onOptionsConfirmed], then closes.
 */
class ProductOptionSheetFragment :
    Hilt_ProductOptionSheetFragment<SheetFragmentProductOptionsBinding, ProductOptionsViewModel>() {

    /**
     * Scoped to this fragment, so it lives and dies with the sheet.
     */
    override val viewModel: ProductOptionsViewModel by viewModels()

    /**
     * lateinit: it must be set before onViewCreated reads it for the button label, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords

    /** Called with the chosen options. */
    var onOptionsSelected: ((ArrayList<SelectedOption>) -> Unit)? = null

    /** Called with the quantity and the chosen options. */
    var onOptionsConfirmed: ((Int, ArrayList<SelectedOption>) -> Unit)? = null

    /** The option whose image is being picked and uploaded. */
    private var uploadOptionId = 0L

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires; a null uri means the picker was cancelled, and nothing is uploaded.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.uploadImage(copyToCache(requireContext(), uri), mimeTypeOf(requireContext(), uri), uploadOptionId)
    }

    /**
     * Lazy, so the arguments are read on first use; without arguments or without that key, an
     * empty ProductDetails is used.
     */
    private val product: ProductDetails by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ProductOptionBundles.ARG_PRODUCT_DETAILS, ProductDetails::class.java) }
            ?: ProductDetails()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SheetFragmentProductOptionsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no binding there is no view to fill, so nothing is wired.
        val sheetBinding = binding ?: return
        sheetBinding.tvTitle.text = product.name
        sheetBinding.optionsView.onSelectColorClick = { optionId -> showColorSheet(optionId) }
        sheetBinding.optionsView.onUploadImageClick = { optionId ->
            uploadOptionId = optionId
            imagePicker.launch(AppUtils.pickImageRequest())
        }
        sheetBinding.optionsView.setProduct(product, false, true)
        sheetBinding.btnConfirm.text = languageWords.pages.cart["add_to_cart"]
        sheetBinding.btnConfirm.setOnClickListener {
            // Copied into a new list so the callbacks keep this selection even if the view's list
            // changes later.
            val selectedOptions = ArrayList(sheetBinding.optionsView.selectedOptionsList)
            onOptionsSelected?.invoke(selectedOptions)
            // When both callbacks are set, both are called: first with the options alone, then
            // with the quantity and the options; the quantity comes from the argument product.
            onOptionsConfirmed?.invoke(product.selectedProductQuantity, selectedOptions)
            dismiss()
        }
    }

    /** An uploaded image becomes the value of the option it was picked for. */
    override fun handleAction(action: FragmentEvent) {
        // Ignored once the view is gone; the option used is whatever uploadOptionId holds when the
        // event arrives.
        if (action is ImageUploaded) binding?.optionsView?.addUploadedImage(ImageModel(url = action.url), uploadOptionId)
    }

    /** Opens the colour picker for option [optionId]; the picked colour ("#RRGGBB") becomes its input. */
    private fun showColorSheet(optionId: Long) {
        SelectColorBottomSheetFragment().apply {
            // Masking with 0xFFFFFF drops the alpha byte, and %06X pads to six hex digits, so
            // 0xFF0000FF becomes 0x0000FF and shows as "#0000FF". The label points at this sheet's
            // binding because, inside apply, the receiver is the colour sheet.
            onColorSelected = { color -> this@ProductOptionSheetFragment.binding?.optionsView?.setColor(String.format("#%06X", 0xFFFFFF and color), optionId) }
        }.show(childFragmentManager, "SelectColorBottomSheetFragment")
    }
}
