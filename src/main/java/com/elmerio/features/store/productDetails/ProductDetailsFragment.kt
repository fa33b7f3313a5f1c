/*
 * Shows one store product and turns the user's taps on it into cart, booking, gift, review and
 * upload requests. The product comes first from the fragment arguments in onCreate and is drawn at
 * once by initViews, which also asks the view model for fresh details, reviews and offers. Each
 * answer comes back as a ViewAction into handleAction, which updates the shared productDetails
 * field and the adapter's lists, then refreshes rows or opens a bottom sheet. setupListeners wires
 * the adapter's row callbacks to the view model or to sheets, and several of them read or write
 * productDetails, productId and imageId, so those fields hold state across calls.
 */
package com.elmerio.features.store.productDetails

import android.Manifest
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub

import androidx.core.app.ShareCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elmerio.data.storage.BankOffersShared
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import actions.LoadingAction
import actions.ViewAction

import ok.ProductDetailsAdapter
import product.details.ProductDetailsAction
import product.details.QuantityAction

import app.setup.analytics.Analytics as ScreenTracker

import bundles.ProductOptionBundles

import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import app.product.details.AllCommentsClickHandler
import app.product.details.SizeGuideState
import app.product.details.SizeGuidesCallback
import com.elmerio.features.store.productDetails.subControllers.QuickOrderSheetFragment
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import args.ArgumentsBuilder
import com.elmerio.features.store.productDetails.subControllers.InstallmentsBottomSheetFragment
import com.elmerio.features.store.productDetails.subControllers.MoreProductDetailsSheetFragment
import app.fragmentArgs.InstallmentBundles
import args.FragmentArgsBuilder
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import com.elmerio.features.store.productDetails.subControllers.sizeGuide.SizeGuideSheetFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.BankOffer
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.Product
import com.elmerio.models.ProductDetails
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.ComponentsStyle
import com.elmerio.utils.recyclerViewExtensions.PreCachingLayoutManager
import com.elmerio.views.widgets.ElmerioTextWithIconView

import app.di.AppStyles
import app.di.AppUtils
import app.di.LayoutSize

import androidx.activity.result.contract.ActivityResultContracts

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.FragmentProductDetailsBinding

import detailActions.AvailabilityFetched
import detailActions.BrandOpened
import detailActions.BuyNowRequested
import detailActions.CommentsFetched
import detailActions.FileUploaded
import detailActions.GiftingDataFetched
import detailActions.ImageRemoved
import detailActions.ImageUploaded
import detailActions.OffersFetched
import detailActions.ProductDetailsFetched
import app.product.details.GetMaybeYouLikeProducts as RelatedProductsFetched
import detailActions.SizeGuidesFetched

import utils.ShapeFactory as RoundedDrawables

import javax.inject.Inject

import app.ralbeZa.PostQuickAddToCart as ElmerioAddToCartEvent
import app.ralbeZa.AddBookingProductToCart as ElmerioBookingEvent

import data.storage.UserSession as UserShared

import app.storage.PreferenceStore as SharedListStore

import app.ralbeZa.PostQuickAddToCart as AddToCartEvent
import app.ralbeZa.AddBookingProductToCart as BookingEvent
import storeEvents.ScreenStoppedEvent
import com.elmerio.features.mainActivity.actions.WishListIds

import ui.ViewUtils

import androidx.viewbinding.ViewBinding

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment<FragmentProductDetailsBinding, ProductDetailsViewModel>() {

    /**
     * Control id of the upload control that last asked for a file, not the product's id (that is
     * productDetails.id); set by onUploadFileClicked and read by the image picker result and the
     * image answers.
     */
    private var productId: Long = 0
    /**
     * Control id of the control that last opened the gallery, set by onGalleryClicked and passed
     * back with a FileUploaded answer.
     */
    private var imageId: Long = 0

    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    @Inject
    internal lateinit var bankOffersShared: BankOffersShared
    /**
     * Stays null unless bank offers are enabled in initViews; each ProductDetailsFetched copies it
     * into the product, so a null here clears the product's bank offers.
     */
    private var bankOffers: ArrayList<BankOffer>? = null

    @Inject
    internal lateinit var languageWords: LanguageWords

    @Inject
    internal lateinit var userShared: UserShared

    @Inject
    internal lateinit var appSettings: AppSetting

    /**
     * The product as this screen knows it; a fetch replaces it, while comments, size guides, gift
     * data and the chosen quantity are written into it in place.
     */
    private var productDetails: ProductDetails = ProductDetails()

    /** The product shown, as AllCommentsClickHandler reads it. */
    val product: ProductDetails get() = productDetails

    /** The words of the screen's blocks (the comments title), as AllCommentsClickHandler reads them. */
    val productDetailsLayout: LanguageWords get() = languageWords
    /**
     * Lazy, so the view model's flag is read once, on first use in initViews, and that first value
     * is kept for the fragment's life.
     */
    private val productLazy: Lazy<Boolean> = lazy {
        viewModel.productDetailsModel.isProductFetched
    }

    /**
     * Stable ids let the list keep row views when single positions are refreshed with
     * notifyItemChanged.
     */
    val productsAdapter = ProductDetailsAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Registered while the fragment is built, as the Activity Result API needs; a granted
     * notification permission subscribes the current product to availability alerts, a denial does
     * nothing.
     */
    private val notifyLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                viewModel.subscribeToAvailabilityNotify(productDetails.id)
            }
        }

    /**
     * GetContent returns null when the picker is closed without a choice, so only a real uri is
     * uploaded, tied to the control id kept in productId.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                viewModel.uploadImage(uri, productId)
            }
        }

    override val viewModel: ProductDetailsViewModel by viewModels()

    /**
     * The words are bound before the binding is returned so the layout's expressions have them on
     * first draw.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProductDetailsBinding {
        val productBinding = FragmentProductDetailsBinding.inflate(inflater, container, false)
        productBinding.setLanguageWords(languageWords)
        return productBinding
    }

    /**
     * Single entry for the view model's answers; each branch updates state first and then the
     * views or sheets that depend on it.
     */
    override fun handleAction(action: ViewAction) {
        when (action) {
            is LoadingAction -> {
                // Binding is null once the view is gone, so the progress bar is only toggled while
                // a view exists.
                binding?.progressBar?.isVisible = action.loading
            }

            is ProductDetailsFetched -> {
                // Options count here only when their condition is Always and they are not named
                // "splitter"; if any remain, the content is pushed down by updateLayoutParams.
                val details = action.productDetails
                val availableProductOptions =
                    details.options?.filter { it.hasCondition == ProductOption.HasConditionEnum.Always && it.name != "splitter" }
                if (!availableProductOptions.isNullOrEmpty()) updateLayoutParams()
                // Comments arrive through CommentsFetched, so the ones already held are moved onto
                // the new details to keep them across a refresh.
                details.comments = productDetails.comments
                productDetails = details
                productDetails = details.copy(bankoffers = bankOffers)
                // The second argument is true only when quick checkout's status is exactly true;
                // null settings give false.
                productsAdapter.updateProduct(productDetails, appSettings.quickCheckout?.status == true)

                // A null availability counts as unavailable, so the notify-me block replaces the
                // cart buttons.
                if (productDetails.isAvailableForProductDetails != true) {
                    showNotifyMe()
                } else {
                    binding?.let {
                        it.containerAddToCart.isVisible = true

                        // Booking products get the "book_now" word, all other types "add_to_cart";
                        // either way the tap goes through updateSelectedOptions as a normal add.
                        val addCartText =
                            if (productDetails.type == "booking") languageWords.pages.cart["book_now"]
                            else languageWords.pages.cart["add_to_cart"]
                        it.btnAddToCart.text = addCartText
                        it.btnAddToCart.setOnClickListener { updateSelectedOptions(false) }
                    }

                    // Quick buy is offered only when the product's feature flag is true and this
                    // is not the Elmerio app.
                    if (productDetails.features?.quickBuy == true && !AppUtils.isElmerioApp()) {
                        binding?.btnQuickBuy?.let { quickBuyView ->
                            quickBuyView.isVisible = true
                            AppUtils.click(quickBuyView) { updateSelectedOptions(true) }
                        }
                    }
                    // Buying as a gift first loads the gift data; the sheet opens when
                    // GiftingDataFetched comes back.
                    if (productDetails.features?.buyAsGift == true) {
                        binding?.btnBuyAsGift?.let { buyAsGiftView ->
                            buyAsGiftView.isVisible = true
                            AppUtils.click(buyAsGiftView) { viewModel.getGiftingSystemData(productDetails.id) }
                        }
                    }
                }
                // A null setting counts as allowed; for example, feedback enabled as null, guest
                // canAddFeedback false and a logged-out user gives false, while logging in makes
                // it true.
                productsAdapter.canAddFeedback =
                    appSettings.isFeedbackEnabled != false && (appSettings.guest?.canAddFeedback != false || userShared.isLoggedIn())
                // Refreshes adapter position 5 so the new feedback flag is bound.
                productsAdapter.notifyItemChanged(5)
                // Branch stock is asked for only when stock management is on with BRANCH scope,
                // the quantity is explicitly limited (null does not qualify), and the style is not
                // DigitalCards.
                if (appSettings.stockManagement?.isEnabled == true &&
                    appSettings.stockManagement?.browseProductsScope == AppSetting.ProductScope.BRANCH &&
                    productDetails.unlimitedQunatity == false &&
                    AppStyles.productDetailsStyle.type != ComponentsStyle.ProductDetailsType.DigitalCards
                ) {
                    viewModel.getProductBranchesAvailability(productDetails.id)
                }
            }

            is BuyNowRequested -> updateSelectedOptions(true)

            is BrandOpened -> navigateTo(R.id.brandDetailsFragment, bundleOf("brand" to action.brand))

            is OffersFetched -> {
                // Only a non-empty offer list moves the content; the list is still replaced even
                // when empty.
                if (action.offers.isNotEmpty()) {
                    updateLayoutParams()
                }
                productsAdapter.offerItems.clear()
                productsAdapter.offerItems.addAll(action.offers)
                productsAdapter.notifyItemChanged(7)
            }

            is RelatedProductsFetched -> {
                // The related block's visibility follows the list, so an empty answer hides it
                // before position 8 is redrawn.
                productsAdapter.showMaybeYouLike = action.products.isNotEmpty()
                productsAdapter.maybeYouLikeItems.clear()
                productsAdapter.maybeYouLikeItems.addAll(action.products)
                productsAdapter.notifyItemChanged(8)
            }

            is CommentsFetched -> {
                // Kept on productDetails so later fetches carry the comments over and
                // onCommentAction can find a comment by id.
                productDetails.comments = action.comments
                productsAdapter.updateComments(action.comments)
            }

            is SizeGuidesFetched -> {
                // The guides are stored on the product, so the next size table tap can show them
                // without loading again.
                productDetails.sizeGuidesList = action.sizeGuides
                val sizeGuideFragment = SizeGuideSheetFragment().apply {
                    arguments = bundleOf(
                        "size_guide_list" to action.sizeGuides
                    )
                }
                sizeGuideFragment.show(
                    childFragmentManager,
                    "SizeGuideSheetFragment"
                )
            }

            is GiftingDataFetched -> {
                // The gift texts and images go onto the product first because the sheet receives
                // the whole product in its arguments.
                productDetails.giftTextsList = action.giftTexts
                productDetails.giftImagesList = action.giftImages
                val fragment = GiftingSystemSheetFragment().apply {
                    arguments = bundleOf(
                        "PRODUCT" to this@ProductDetailsFragment.productDetails,
                    )
                }
                fragment.show(childFragmentManager, fragment.javaClass.simpleName)
            }

            is FileUploaded -> productsAdapter.onImageSelected?.invoke(
                ImageModel(url = action.url),
                imageId
            )

            is ImageUploaded -> {
                // The upload is reported as 100 percent done, then previewed, then the adapter's
                // product is passed to onOptionsUpdated so the options reflect the new image.
                productsAdapter.onUploadProgress?.invoke(100, productId)
                productsAdapter.onPreviewImage?.invoke(null, ImageModel(url = action.url), productId)
                productsAdapter.onOptionsUpdated?.invoke(productsAdapter.product)
            }

            is ImageRemoved -> {
                // Removal uses the control id kept in productId, then the options are refreshed as
                // for an upload.
                productsAdapter.onRemoveImage?.invoke(productId)
                productsAdapter.onOptionsUpdated?.invoke(productsAdapter.product)
            }

            is AvailabilityFetched -> {
                // A null list is ignored, and DigitalCards style never shows branch availability.
                action.availabilityList?.let {
                    if (AppStyles.productDetailsStyle.type != ComponentsStyle.ProductDetailsType.DigitalCards) {
                        productsAdapter.product.setProductAvailabilityList(it)
                        productsAdapter.notifyItemChanged(1)
                    }
                }
            }
        }
    }

    /** Opens the size guide sheet on [state]'s guides, as a SizeGuidesFetched answer does. */
    fun showSizeGuides(state: SizeGuideState) = handleAction(SizeGuidesFetched(state.data))

    /**
     * Decides how a cart or buy-now tap is carried out. Booking products send a booking event and
     * stop. Products with options either open the option sheet, when nothing is cached yet, or add
     * to cart straight away with the cached choices and quantity. Products without options send an
     * add-to-cart event.
     */
    private fun updateSelectedOptions(isBuyNow: Boolean) {
        if (productDetails.type == "booking") {
            val isSalaApp = AppUtils.isElmerioApp()
            sendEvent(
                if (isSalaApp) ElmerioBookingEvent(productDetails.id) else BookingEvent(
                    productDetails.id
                ), isSalaApp
            )
            return
        }

        if (!productDetails.options.isNullOrEmpty()) {
            // When options are shown inline rather than in a separate window, the adapter's
            // current product is pushed through onOptionsUpdated before choosing a path.
            if (AppStyles.productDetailsStyle.showInSeparateWindow == false && !productDetails.options.isNullOrEmpty()) {
                productsAdapter.onOptionsUpdated?.invoke(productsAdapter.product)
            }
            // With no cached choices the sheet opens in caching mode, so its onOptionsConfirmed
            // also returns the quantity picked there.
            if (productDetails.cachedSelectedOptions.isEmpty()) {
                showOptionSheet(true, isBuyNow)
            } else {
                viewModel.addToCart(
                    productDetails.id,
                    productDetails.selectedProductQuantity,
                    productDetails.cachedSelectedOptions,
                    isBuyNow
                )
            }
        } else {
            val isSalaApp = AppUtils.isElmerioApp()
            val event = if (isSalaApp) ElmerioAddToCartEvent(
                productDetails.id,
                isBuyNow
            ) else AddToCartEvent(productDetails.id, isBuyNow)
            // The second argument is true for DigitalCards or the Elmerio app. DigitalCards then
            // also pops this screen once the event is sent.
            sendEvent(
                event,
                AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isElmerioApp()
            )
            if (AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards) {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * The second argument is passed as the fourth argument of addToCart, the slot where
     * updateSelectedOptions passes isBuyNow. With shouldCache false the quantity comes from
     * productDetails; with true it comes from the sheet's confirmation.
     */
    private fun showOptionSheet(shouldCache: Boolean, shouldAddNotes: Boolean) {
        val productOptionSheetFragment = ProductOptionSheetFragment().apply {
            arguments = ProductOptionBundles.build(
                productDetails,
                true
            )
        }
        when (shouldCache) {
            false -> {
                productOptionSheetFragment.onOptionsSelected = { selectedOptions ->
                    viewModel.addToCart(
                        productDetails.id,
                        productDetails.selectedProductQuantity,
                        selectedOptions,
                        shouldAddNotes
                    )
                }
            }

            true -> {
                productOptionSheetFragment.onOptionsConfirmed = { quantity, selectedOptions ->
                    viewModel.addToCart(
                        productDetails.id,
                        quantity,
                        selectedOptions,
                        shouldAddNotes
                    )
                }
            }
        }
        productOptionSheetFragment.show(childFragmentManager, productOptionSheetFragment.javaClass.simpleName)
    }

    /**
     * Hides the cart buttons and shows the notify-me button in place of them, visible only when
     * the product has an availabilityNotify feature; a tap asks for the notification permission,
     * and notifyLauncher subscribes on grant.
     */
    private fun showNotifyMe() {
        binding?.containerAddToCart?.isVisible = false
        binding?.stubNotifyMe?.let { stubHolder ->
            val inflateListener = ViewStub.OnInflateListener { _, inflatedView ->
                inflatedView.findViewById<ElmerioTextWithIconView>(R.id.btn_notify_me)?.let { notifyMe ->
                    notifyMe.isVisible = productDetails.features?.availabilityNotify != null
                    notifyMe.title = languageWords.pages.products["notify_availability"]
                    AppUtils.click(notifyMe) { notifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
                }
            }
            val viewStub = stubHolder.viewStub
            if (viewStub != null) {
                // The listener is set only while the stub still has its ViewStub, which is when
                // inflation is still ahead.
                stubHolder.inflateListener = inflateListener
            }
            // The stub is inflated only once; afterwards the inflated view is updated directly
            if (stubHolder.root == null) {
                viewStub?.inflate()
            } else {
                // On later calls only visibility and the click are reset; the title stays as set
                // at first inflation.
                stubHolder.binding?.root?.findViewById<ElmerioTextWithIconView>(R.id.btn_notify_me)?.let { notifyMe ->
                    notifyMe.isVisible = productDetails.features?.availabilityNotify != null
                    AppUtils.click(notifyMe) { notifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) }
                }
            }
        }
    }

    /**
     * Called for products with Always options and for non-empty offers; repeated calls set the
     * same margin, so calling it twice does no harm.
     */
    private fun updateLayoutParams() {
        // Only the DigitalCards style and the Elmerio app push the content down. The top margin is
        // the screen height minus 120dp; for example, a 2000px screen at 3x density gives 2000 -
        // 360 = 1640px.
        if (AppStyles.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.DigitalCards || AppUtils.isElmerioApp()) {
            binding?.let {
                it.root.layoutParams = ViewUtils.linearLayoutParams(
                    LayoutSize.FILL,
                    topMargin = (AppUtils.getScreenSize().height as Number).toInt() - ViewUtils.dpToPx(120f)
                )
            }
        }
    }

    /**
     * The login result listener sits on the activity's fragment manager and lives with this
     * fragment; a successful login reopens the add-comment dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "user_login_successful", this
        ) { _, _ ->
            productsAdapter.showAddCommentsDialog()
        }
        // Android 13 and later use the typed getParcelable; a missing argument gives an empty
        // product, whose id of 0 makes initViews navigate up.
        productDetails = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelable("product", ProductDetails::class.java)
            } else {
                this.getParcelable("product")
            }
        } ?: ProductDetails()
    }

    override fun onResume() {
        super.onResume()
        // Logs the screen view on each resume.
        ScreenTracker.logScreenView("ProductDetailsFragment", "تفاصيل الطلب")
    }

    override fun onStart() {
        // The screen name is set before the base onStart runs.
        setScreenName("product")
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Sent after the base onStop, on every stop, not only when the screen is left for good.
        sendEvent(ScreenStoppedEvent, false)
    }

    /**
     * Every adapter callback is set here; several read productDetails at the moment of the tap, so
     * they see the latest fetched product and quantity.
     */
    override fun setupListeners() {
        super.setupListeners()
        productsAdapter.apply {
            // The option id goes with the product's id so the view model can price that option;
            // the flag tells it whether to animate offers.
            onProductOptionSelected = { optionId, shouldRunOffersAnimation ->
                viewModel.getOptionPrice(
                    productDetails.id,
                    optionId,
                    shouldRunOffersAnimation
                )
            }

            // Redraws the adapter from the product this fragment holds, with the same quick
            // checkout rule as a fetch.
            onRefreshProduct = {
                updateProduct(productDetails, appSettings.quickCheckout?.status == true)
            }
            // The control id is stored before the picker opens because the picker result only
            // returns a uri.
            onUploadFileClicked = { controlId, mediaType ->
                this@ProductDetailsFragment.productId = controlId
                imagePickerLauncher.launch(mediaType)
            }

            // Shares the item's url as the body and its text as both chooser title and subject.
            onShareClicked = {
                val shareBody = it.urlString
                val shareSubject = it.text
                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/plain")
                    .setChooserTitle(shareSubject)
                    .setSubject(shareSubject)
                    .setText(shareBody)
                    .startChooser()
            }

            onCompareClicked = { productIds ->
                viewModel.setProductComparisonStatus(productIds)
            }
            onSaveClicked = {
                viewModel.toggleSavedItem(productDetails.id)
            }
            onRelatedProductClicked = { relatedProductId, addToCart ->
                viewModel.openRelatedProduct(relatedProductId, addToCart)
            }
            onMerchantProductClicked = { merchantId, merchantProductId ->
                viewModel.openMerchantProduct(merchantId, merchantProductId)
            }
            onBrandClicked = {
                viewModel.openBrand(it)
            }
            onAddToCartClicked = {
                updateSelectedOptions(false)
            }
            onPackageSelected = { selectedPackage ->
                viewModel.selectPackage(selectedPackage)
            }
            onCropImageClicked = {
                viewModel.cropImage(it)
            }
            // Stored so the FileUploaded answer can be matched to this control.
            onGalleryClicked = { controlId ->
                this@ProductDetailsFragment.imageId = controlId
                viewModel.openGallery(controlId)
            }

            onLoadRelatedProducts = {
                viewModel.getRelatedProducts()
            }
            onNotifyMeClicked = {
                notifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            onShowMessage = { message ->
                viewModel.showMessage(message)
            }
            // The guides already on the product show at once; otherwise they are loaded first.
            onTableSizeClick = SizeGuidesCallback(this@ProductDetailsFragment)
            onFileSelected = {
                viewModel.uploadFile(it)
            }
            onLikeFeedbackClicked = { feedbackId, isLiked ->
                viewModel.likeFeedback(feedbackId, isLiked)
            }
            onReportProductClicked = {
                viewModel.reportProduct(it)
            }
            onReportFeedbackClicked = { feedback, shouldReportStore, itemId ->
                viewModel.reportFeedback(feedback, shouldReportStore, itemId)
            }
            onDeleteFeedbackClicked = { feedbackId ->
                viewModel.deleteFeedback(feedbackId)
            }
            // The rows fire the adapter's own callbacks: the quick order card opens its form, a
            // related or offer product is shown here.
            onQuickOrderClick = { quickCheckout ->
                QuickOrderSheetFragment().apply {
                    arguments = bundleOf("settings" to quickCheckout, "product_id" to productDetails.id)
                }.show(childFragmentManager, "QuickOrderSheetFragment")
            }
            // The header reports a favourite tap as (liked, product id) and a quantity change as (product, quantity).
            onProductInfoAction = { first, second ->
                if (first is Boolean) onSaveClicked?.invoke() else { productDetails.selectedProductQuantity = second as Int }
            }
            // The compact header reports a quantity change (QuantityAction) and a tap on its details link (ProductDetailsAction).
            onOptionChanged = { action ->
                when (action) {
                    is QuantityAction -> { productDetails.selectedProductQuantity = action.quantity }
                    is ProductDetailsAction -> onDescriptionClick?.invoke()
                    else -> Unit
                }
            }
            // The product group's "display all" opens the group sheet with all of the group's products.
            @Suppress("UNCHECKED_CAST")
            onGroupItemClick = { products ->
                ProductGroupSheetFragment().apply { arguments = ArgumentsBuilder.groupArgs(products as ArrayList<Any>, true) }
                    .show(childFragmentManager, "ProductGroupSheetFragment")
            }
            // The handler reads the public product and productDetailsLayout getters of this
            // fragment.
            onShowAllCommentsClick = AllCommentsClickHandler(this@ProductDetailsFragment)
            // Reuses onBrandClicked, so the brand opens the same way as a brand tap; a product
            // without a brand does nothing.
            onProductInfoClick = { productDetails.brand?.let { brand -> onBrandClicked?.invoke(brand) } }
            // The text is cast to String, so only string input is accepted.
            onSendFeedbackClick = { viewModel.sendComment(productDetails.id, it as String) }
            // A comment's report button (it gives the comment id) reports that comment of this product.
            onCommentAction = { id -> productDetails.comments?.firstOrNull { it.id == id }?.let { onReportFeedbackClicked?.invoke(it, false, productDetails.id) } }
            // A guest's sign-in prompt in the comment cell opens the login sheet (MainActivity's WishListIds).
            onSignClick = { sendMainAction(WishListIds) }
            // Non-Product items are ignored; a Product opens as a related product without adding
            // it to the cart.
            onProductClick = { (it as? Product)?.let { related -> onRelatedProductClicked?.invoke(related.id, false) } }
            // The description's "show more" opens the more-details sheet; an installment offer opens its own sheet.
            onDescriptionClick = {
                MoreProductDetailsSheetFragment().apply { arguments = FragmentArgsBuilder.moreDetailsArgs(productDetails, true) }
                    .show(childFragmentManager, "MoreProductDetailsSheetFragment")
            }
            // Only Installment items open a sheet; every other description item is ignored.
            onDescriptionItemClick = { item ->
                (item as? ProductDetails.ServicesBlocks.Installment)?.let { installment ->
                    InstallmentsBottomSheetFragment().apply { arguments = InstallmentBundles.createArgs(installment) }
                        .show(childFragmentManager, "InstallmentsBottomSheetFragment")
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        initViews()
    }

    override fun initViews() {
        // Bank offers are read from local storage only when enabled, before the first render
        // copies them into the product.
        if (appSettings.isBankOffersEnabled == true) {
            bankOffers = SharedListStore(bankOffersShared.context, 6).getList(BankOffer::class.java, "bank_offers")
        }
        // This local id is the product's, and shadows the upload control id field of the same
        // name.
        val productId = productDetails.id
        val isProductFetched by productLazy
        // A zero id means no usable product arrived, so the screen navigates up instead of
        // loading.
        if (productId != 0L) {
            viewModel.run {
                getProductDetails(productId, isProductFetched)

                // Reviews are asked for only when the product was not already fetched, according
                // to the view model's flag.
                if (!isProductFetched)
                    getProductReviews(productId)

                getProductOffers(productId)
            }
        } else {
            findNavController().navigateUp()
        }
        // The argument product is drawn at once, so the screen has content before the network
        // answers.
        handleAction(ProductDetailsFetched(productDetails))
        binding?.let {
            // For an already fetched product the content gets a white background with 16dp rounded
            // corners; a color of 0 leaves the drawable's own color.
            if (isProductFetched) {
                val radius = ViewUtils.dpToPxFloat(16f)
                val contentView = it.containerContent!!
                val color = ViewUtils.getColor(R.color.white, contentView)
                val drawable = RoundedDrawables.createDrawable(0, 0, -1, radius)
                if (color != 0) {
                    drawable.setColor(ColorStateList.valueOf(color))
                }
                contentView.background = drawable
            }

            it.recyclerView.run {
                context
                // Up to 10 off-screen rows are kept in the view cache.
                layoutManager = PreCachingLayoutManager()
                setItemViewCacheSize(
                    10
                )
                adapter = productsAdapter
            }
        }

        // The progress bar is tinted with the app's primary color.
        binding?.progressBar?.indeterminateTintList = ColorStateList.valueOf(ViewUtils.getPrimaryColor())
    }
}
