/*
 * Orders a product as a gift from a bottom sheet: it shows the product's image, name and price,
 * lets the user choose an image and a message, and collects the sender's details. A gallery pick
 * is copied to a file and uploaded by GiftingSystemViewModel. The upload then answers with a
 * GiftingImageSelected action, and handleAction stores its url and swaps the image views. A preset
 * image skips the upload and goes straight to the same action. The message lives in
 * giftMessageText, which the text watcher, the first preset and the popup all keep in sync. On
 * success, checkout is opened through the parent, the sheet closes, and digital card stores also
 * navigate up.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import app.network.ButtonAction
import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.ReviewBinding
import app.ralbeZa.NavigateToCheckout
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductDetails
import app.network.AlertError
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import decorations.SpacingItemDecoration
import extensions.defaultTextColor
import extensions.dpToPx
import extensions.getColor
import extensions.loadImage
import extensions.value
import gifting.GiftingImageSelected
import gifting.OnGiftingOrderSuccess as GiftingOrderSuccess
import app.callbacks.MixedListAdapter
import data.storage.CurrencyPrefs
import data.storage.LanguagePrefs
import data.storage.UserSession
import app.di.AppStyles
import app.di.AppUtils
import app.di.AppUtils.screenSize
import utils.setSafeClickListener
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class GiftingSystemSheetFragment : Hilt_GiftingSystemSheetFragment<ReviewBinding, GiftingSystemViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var userShared: UserSession
    @Inject
    lateinit var currentLang: LanguagePrefs

    /**
     * A missing "CURRENCY_CODE" gives an empty currency symbol when prices are formatted.
     */
    private val currencyCode by lazy { requireArguments().getString("CURRENCY_CODE") ?: "" }
    @Inject lateinit var mediaPicker: CurrencyPrefs
    /**
     * The message sent on submit.
     */
    private var giftMessageText = ""
    /**
     * Empty means no image is chosen. It changes only when a GiftingImageSelected action is
     * handled.
     */
    var selectedImageUrl: String = ""

    /**
     * Throws when the sheet has no arguments or no "PRODUCT" entry; it is first read in
     * onFirstViewCreated.
     */
    private val product by lazy {
        requireArguments().getParcelable<ProductDetails>("PRODUCT")!!
    }

    private val giftingViewModel by viewModels<GiftingSystemViewModel>()

    /** The same view model, for the listener that sends the gift. */
    val viewModelLazy = viewModels<GiftingSystemViewModel>()

    /** The product given as a gift (the "PRODUCT" argument). */
    val productDetails: ProductDetails get() = product

    /** Hands [error] to the activity, which shows it. */
    fun showError(error: AlertError) = passMainAction(error)

    override val viewModel: GiftingSystemViewModel
        get() = giftingViewModel

    /**
     * Holds the product's preset gift images; its items and tap callback are set in
     * onFirstViewCreated.
     */
    val giftImagesAdapter = MixedListAdapter(MixedListAdapter.MODE_IMAGE_SELECTION)

    /**
     * The picked content is copied into a file, which is uploaded; a null uri does nothing.
     */
    private val imagePickerLauncher = registerForActivityResult(GetContent()) { uri ->
        uri?.let {
            uploadImage(file = AppUtils.uriToFile(requireContext(), it))
        }
    }

    // Without a file the given url is shown as the selected image; with a file it is uploaded first.
    fun uploadImage(url: String? = null, file: File? = null) {
        if (file == null) {
            // Routing through handleAction lets a preset, an uploaded and a cleared image share
            // one view update.
            handleAction(GiftingImageSelected(url))
        } else {
            // The resulting url comes back later as a GiftingImageSelected action.
            giftingViewModel.uploadImage(file)
        }
    }

    override fun onFirstViewCreated() {
        setExpandedOnShow()

        binding?.run {
            // Only an explicit left-to-right language replaces the back button's text; a null rtl
            // keeps the layout's text.
            if (currentLang.getLanguage().rtl == false) {
                btnBackStep.text = "\ue943"
            }
            // Each edit updates both the stored message and its preview.
            giftingForm.etMessage.doOnTextChanged { text, _, _, _ ->
                giftMessageText = text.toString()
                giftingForm.messagePreview.text = text
            }

            // With no images the loader gets a null url.
            ivProduct.loadImage(product.images?.getOrNull(0)?.url)
            productName.text = product.name
            // Only a true flag counts as a sale. For example, with the flag set, a regular price
            // of 100 and a sale price of 80, the old price shows 100 in red and the price shows
            // 80; otherwise the old price is hidden and the price shows the regular one.
            val isSale = product.hasSpecialPrice == true
            priceOld.isVisible = isSale
            priceOld.setTextColor(
                if (isSale) getColor(R.color.red, priceOld) else defaultTextColor()
            )
            if (isSale)
                priceOld.text =
                    product.regularPrice?.formatPrice(currencySymbol = currencyCode)
            price.text = (if (isSale) product.salePrice else product.regularPrice)
                ?.formatPrice(currencySymbol = currencyCode)
            // Prefills the first preset text, or an empty text when there are none. The watcher is
            // already registered, so setText runs it too, and it writes the same value again.
            product.giftTextsList?.getOrNull(0)?.text.orEmpty().also { text ->
                    binding?.let {
                        giftMessageText = text
                        it.giftingForm.messagePreview.text = text
                        it.giftingForm.etMessage.setText(text)
                    }
                }

            // Each check change revalidates the form, so submit is enabled only while the terms
            // are accepted.
            profileForm.termsCheckBox.setOnCheckedChangeListener {
                    button, isChecked ->
                root.onFormFieldChanged()
            }
            submitButton.setOnClickListener {
                // The form fields are read when the button is tapped; imageUrl is empty when no
                // image is chosen.
                giftingViewModel.onGiftOrderSubmit(
                    productId = product.id,
                    imageUrl = selectedImageUrl,
                    message = giftMessageText,
                    senderName = profileForm.nameView.value,
                    senderPhone = profileForm.phoneView.value,
                    senderCity = profileForm.cityView.value,
                    senderNotes = profileForm.notesView.value
                )
            }

            btnBackStep.setSafeClickListener {
                dismiss()
            }
            giftingForm.ivRemoveImage.setSafeClickListener {
                // With no arguments this dispatches a null url, which clears the chosen image.
                uploadImage()
            }
            // The same 4dp value is passed as both spacings.
            val spacing = 4f.dpToPx()
            giftingForm.imagesList.addItemDecoration(
                SpacingItemDecoration(spacing, spacing)
            )
            giftingForm.imagesList.adapter = giftImagesAdapter.apply {
                // The image cells report the tapped position.
                callback = { position: Int ->
                    this@GiftingSystemSheetFragment.uploadImage((items[position] as ImageModel).url)
                }
                // A null preset list gives an empty grid.
                items = ArrayList<Any>(product.giftImagesList ?: arrayListOf())
            }
            giftingForm.containerSelectImage.setSafeClickListener {
                // The picker is limited to image content; its result reaches imagePickerLauncher's
                // callback.
                imagePickerLauncher.launch("image/*")
            }
            // The message picker is hidden when the product has no preset texts.
            giftingForm.containerSelectGiftMessage.isVisible = !product.giftTextsList.isNullOrEmpty()
            giftingForm.containerSelectGiftMessage.isVisible = !product.giftTextsList.isNullOrEmpty()
            giftingForm.containerSelectGiftMessage.setSafeClickListener {
                // indexOfFirst gives -1 when the current message matches no preset, for example
                // after free typing. Picking a preset writes it to the stored message, the preview
                // and the input.
                PopUpListDialogFragment.newInstanceForOptions(
                    options = product.giftTextsList.orEmpty(),
                    selectedPosition = product.giftTextsList.orEmpty().indexOfFirst {
                        it.text == giftMessageText
                    },
                    onItemSelectedListener = {
                            _, position, _ ->
                        giftMessageText = product.giftTextsList?.getOrNull(position)?.text.orEmpty()
                        giftingForm.messagePreview.text = giftMessageText
                        giftingForm.etMessage.setText(giftMessageText)
                    }
                ).show(childFragmentManager, PopUpListDialogFragment::class.simpleName)
            }
        }
    }

    /** Revalidates the sender form: the gift can be sent only once the terms are accepted. */
    private fun View.onFormFieldChanged() {
        // Comparing to true makes a missing checkbox count as unchecked.
        binding?.submitButton?.isEnabled = binding?.profileForm?.termsCheckBox?.isChecked == true
    }

    override fun handleAction(action: FragmentAction) {
        // Any other action type is ignored.
        when (action) {
            is ButtonAction -> {
                binding?.submitButton?.setLoading(action.isLoading, true)
            }
            is GiftingOrderSuccess -> {
                // The parent is told to open checkout with the success url before the sheet is
                // dismissed.
                passActionToParent(NavigateToCheckout(false, action.url), false)
                dismissSheet()
                // Only when the product details style is digital cards, or the store is a digital
                // cards store, does the screen under the sheet also go back.
                if (AppStyles.productDetails.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isDigitalCardsStore()) {
                    findNavController().navigateUp()
                }
            }
            is GiftingImageSelected -> {
                binding?.apply {
                    // A non-null url is stored and shown; a null url clears the stored url and the image view.
                    action.url?.let {
                        selectedImageUrl = it
                        giftingForm.ivImageSelected.loadImage(it)
                    } ?: run {
                        selectedImageUrl = ""
                        giftingForm.ivImageSelected.setImageResource(0)
                    }
                    // A url shows the remove button and hides the image picker container; a null
                    // url does the reverse.
                    giftingForm.ivRemoveImage.isVisible = action.url != null
                    giftingForm.containerSelectImage.isVisible = action.url == null
                }
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ReviewBinding {
        // Binds the language words and prefills the sender form with the session's user before the
        // view is returned.
        return ReviewBinding.inflate(layoutInflater, viewGroup, false).apply {
            words = this@GiftingSystemSheetFragment.languageWords
            profileForm.user = userShared.getUser()
            sheetContainer.layoutParams = sheetContainer.layoutParams.apply {
                // The height is screenSize().second less 80dp; for example, a value of 2000 with
                // 80dp converting to 160 gives 1840.
                height = screenSize().second - 80f.dpToPx()
            }
        }
    }
}
