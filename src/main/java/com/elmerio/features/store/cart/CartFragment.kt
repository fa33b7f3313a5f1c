/*
 * Shows the cart by reacting to events from the view model in handleAction, which branches on the
 * event type and updates the list adapter, the totals section and several bottom sheets. onResume
 * asks for the cart and reloads stored bank offers, while onStart and onStop set and clear the
 * toolbar title. setupListeners connects the totals section and the adapter callbacks back to
 * view-model calls, so most user actions end in a new cart request whose success event redraws the
 * screen. Events share state kept in fields: the last cart, the applied coupon, the loyalty
 * program, the price quote and a one-shot retry flag that each successful load resets.
 */
package com.elmerio.features.store.cart

import store.cart.results.GetCartItemsCountSuccess as CartItemsCountSuccess
import store.cart.results.GetCartItemsFailure as CartItemsFailure
import store.cart.results.GetCartItemsSuccess as CartItemsSuccess
import store.cart.results.OnGetLoyaltyProgramSuccess as LoyaltyProgramSuccess
import store.cart.results.PostAddCouponSuccess
import store.cart.results.CartOrderDetailsNavigation
import actions.RequestSpecialPriceFailure
import store.cart.results.RequestSpecialPriceSuccess
import actions.ShowSpecialPriceSuccess
import store.cart.results.GetSpecialOfferSuccess as SpecialOfferSuccess
import cart.CartAdapter
import app.setup.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.elmerio.data.storage.BankOffersShared
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import args.FragmentArgsBuilder
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.cart.subControllers.SpecialOfferSheetFragment
import com.elmerio.features.store.cart.subControllers.DeleteCartProductSheetFragment
import app.cart.CartTaskLambda
import com.elmerio.features.store.cart.subControllers.SpecialPriceSuccessSheetFragment
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramSheetFragmentNew
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.BankOffer
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import com.elmerio.models.ProductDetails
import com.elmerio.models.RequestPriceQuote
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import app.resources.FeatureFlags
import app.databinding.CartFragmentBinding
import decorations.SpacingItemDecoration
import app.network.ButtonAction
import app.network.FragmentEvent
import app.network.ToolbarTitleAction as ToolbarTitle
import navigation.ClearToolbarTitle
import navigation.NavControllerFinder
import app.hostmenu.actions.NavigateToCheckout
import data.storage.BranchPrefs
import data.storage.CurrencyPrefs
import app.storage.PreferenceStore as ListStore
import toast.ToastStyle
import utils.LayoutUtils
import utils.ToastUtils
import javax.inject.Inject
import app.callbacks.CallbackAdapter
import app.ralbeZa.OpenNotifyMeSheet
import com.elmerio.models.Product

/**
 * Displays the user's cart items, their totals and the checkout actions.
 */
class CartFragment : Hilt_CartFragment<CartFragmentBinding, CartViewModel>() {

    /**
     * Filled in onResume only when bank offers are enabled; while it is null the adapter receives
     * an empty list instead.
     */
    private var bankOffers: ArrayList<BankOffer>? = null

    /**
     * Stored by a special-price success and read later by ShowSpecialPriceSuccess; if that event
     * comes first, no sheet is shown, though the cart is still reloaded.
     */
    private var priceQuote: RequestPriceQuote? = null

    /**
     * Set by the first load failure so that failures retry only once; every successful load clears
     * it, so a later failure may retry once more.
     */
    private var cartLoadRetried = false

    /**
     * Object containing the language words used in the cart-related UI.
     */
    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Payment methods passed to the cart adapter.
     */
    @Inject
    lateinit var paymentMethodsShared: ArrayList<Any>

    /**
     * Supplies the tab bar whose cart tab text becomes the toolbar title in onStart.
     */
    @Inject
    lateinit var appData: AppData

    /**
     * Read a single time, through the lazy currency property.
     */
    @Inject
    lateinit var currencyPrefs: CurrencyPrefs

    @Inject
    lateinit var branchPrefs: BranchPrefs

    /**
     * Its bank-offers flag decides whether onResume loads stored offers, and it is also passed to
     * the adapter with every cart.
     */
    @Inject
    lateinit var appSettings: AppSetting

    /**
     * Shared preferences for storing bank offers.
     */
    @Inject
    lateinit var bankOffersShared: BankOffersShared

    /**
     * Kept from the last loyalty-program event and set to null when the points exchange is
     * cancelled.
     */
    private var loyaltyProgram: LoyaltyProgram? = null

    /**
     * The last cart received; checkout passes it to the payment sheet, or an empty CartModel when
     * no cart has loaded yet.
     */
    private var cartModel: CartModel? = null

    /**
     * A lazy-initialized currency value used for displaying the cart's total cost.
     */
    private val currency by lazy { currencyPrefs.currency }

    /**
     * Adapter responsible for handling the display of cart items.
     */
    private val cartAdapter = CartAdapter().apply { setHasStableIds(true) }

    /**
     * Replaced only when a loaded cart carries a coupon; a cart with a null coupon leaves the
     * previous value, which remove-coupon and the promotion analytics then use.
     */
    private var appliedCoupon = CartModel.Coupon()

    /**
     * Scoped to this fragment by viewModels(); the overridden viewModel returns this same instance
     * to the base class.
     */
    private val cartViewModel: CartViewModel by viewModels()

    override val viewModel: CartViewModel get() = cartViewModel

    /**
     * Handles the actions from the CartViewModel and updates the UI accordingly.
     */
    override fun handleAction(action: FragmentEvent) {
        // Any event type not listed here falls into the empty else branch and is ignored.
        when (action) {

            // Handle cart loading state
            is ButtonAction -> binding?.swipeToRefresh?.isRefreshing = action.isLoading

            // Handle successful cart items retrieval
            is CartItemsSuccess -> {
                binding?.pbLoading?.visibility = View.GONE
                val cartData = action.cartItems
                cartLoadRetried = false
                cartModel = cartData

                // Show the empty layout only when the cart has no items
                binding?.layoutEmpty?.visibility =
                    if (cartData.products.isNullOrEmpty()) View.VISIBLE else View.GONE

                // Show the items list only when the cart has items
                binding?.rvCart?.visibility =
                    if (cartData.products.isNullOrEmpty()) View.GONE else View.VISIBLE

                // The adapter is refreshed only when there are products, so an emptied cart leaves
                // the earlier rows in the adapter, hidden behind the gone list.
                if (!cartData.products.isNullOrEmpty()) {
                    cartAdapter.setCartItems(
                        cartData.products,
                        paymentMethodsShared,
                        cartData.freeShipping,
                        cartData.cartTotal,
                        cartData.loyaltyProgram,
                        cartData.coupon,
                        bankOffers ?: arrayListOf(),
                        appSettings.isBankOffersEnabled,
                        cartData.hasOutOfStockItem
                    )
                }
                if (cartData.coupon != null) {
                    appliedCoupon = cartData.coupon
                }
                // The totals section is updated for every loaded cart, empty or not; a null cart
                // total shows "0.0" without the currency symbol.
                binding?.incPrices?.apply {
                    setCartItems(cartData)
                    setTotal(cartData.cartTotal?.formatPrice(currencySymbol = currency) ?: "0.0")
                }
            }

            // Handle failure of cart items retrieval
            is CartItemsFailure -> {
                // The progress bar is hidden only if it is showing.
                if (binding?.pbLoading?.isVisible == true) binding?.pbLoading?.visibility =
                    View.GONE
                // A failed load requests the cart again once; later failures wait for a refresh,
                // a resume or a successful load before another retry.
                if (!cartLoadRetried) {
                    cartLoadRetried = true
                    viewModel.getCartItems()
                }
            }

            is NavigateToCheckout -> {
                // In preview builds checkout never opens the payment sheet; the payment-disabled
                // sheet is shown through the activity's nav host instead.
                if (FeatureFlags.IS_PREVIEW) {
                    NavControllerFinder.find(R.id.nav_host_activity, requireActivity()).navigate(
                        R.id.action_ralbeZaFragment_to_paymentDisableSheetFragment
                    )
                } else {
                    // An empty checkout url does nothing, and no sheet is opened.
                    if (action.url.isNotEmpty()) {
                        val paymentSheet = PaymentSheetFragment()
                        paymentSheet.arguments = FragmentArgsBuilder.build(
                            action.url,
                            action.withGenerateNewCart,
                            cartModel ?: CartModel()
                        )
                        // Success, dismissal and a payment result each reload the cart, so one
                        // finished payment can request the cart more than once.
                        paymentSheet.onSuccess = { viewModel.getCartItems() }
                        paymentSheet.onDismiss = { viewModel.getCartItems() }
                        paymentSheet.onPaymentResult = { viewModel.getCartItems() }
                        paymentSheet.orderDetailsNavigator = CartOrderDetailsNavigation(this)
                        paymentSheet.show(childFragmentManager, "PaymentSheetFragment")
                    }
                }
            }

            is LoyaltyProgramSuccess -> {
                loyaltyProgram = action.loyaltyProgram
                // This sheet uses the parent fragment manager, while the payment and special-price
                // sheets use the child manager.
                val sheetLoyaltyProgram = LoyaltyProgramSheetFragmentNew()
                sheetLoyaltyProgram.arguments = bundleOf(
                    "arg_loyalty_program" to action.loyaltyProgram
                )
                // Applying a promo code in the sheet closes it and reloads the cart.
                sheetLoyaltyProgram.promoCodeSuccessListener = {
                    sheetLoyaltyProgram.dismiss()
                    viewModel.getCartItems()
                }
                sheetLoyaltyProgram.show(parentFragmentManager, "LoyaltyProgramBottomSheetFragment")
            }

            is PostAddCouponSuccess -> {
                // Analytics
                val items = action.cartItems.products
                // One analytics bundle is built per product. Quantity defaults to 1 when null, and
                // value, price and currency are added only when present; for example, a product
                // with a null quantity and a price of 12.5 gives quantity 1 and value 12.5.
                val productsValues = ArrayList<Bundle>()
                items?.forEach {
                    val bundle = Bundle().apply {
                        putString("item_name", it.name)
                        putInt("quantity", it.quantity ?: 1)
                        it.price?.amount?.let { value ->
                            putDouble(
                                "value", value.toDouble()
                            )
                        }
                        it.regularPrice?.amount?.let { value ->
                            putDouble(
                                "price", value.toDouble()
                            )
                        }
                        it.regularPrice?.currency?.let { currency ->
                            putString(
                                "currency", currency
                            )
                        }
                    }
                    productsValues.add(bundle)
                }
                val bundle = Bundle()
                // The name comes from appliedCoupon, which still holds the coupon of the
                // previously loaded cart, because this event's cart is only processed after
                // logging.
                appliedCoupon.name?.let {
                    bundle.putString("promotion_id", it)
                    bundle.putString("promotion_name", it)
                }
                // The location id is a fixed string, the same for every coupon event.
                bundle.putString(
                    "location_id", "\u0627\u0644\u0633\u0644\u0629"
                )
                bundle.putParcelableArray(
                    "items", productsValues.toTypedArray()
                )
                Analytics.firebaseAnalytics.logEvent("view_promotion", bundle)
                // Reuses the cart-success branch to redraw the screen with the cart returned by
                // the coupon call; that branch also updates appliedCoupon.
                handleAction(CartItemsSuccess(action.cartItems))

            }

            is CartItemsCountSuccess -> {
                cartAdapter.cartItemCount = action.cartItemsCount
                // The count row goes after the leading rows: 2 when bank offers and out-of-stock
                // are both shown, 1 when either one is, otherwise 0. For example, bank offers
                // shown without out-of-stock gives 1. A null flag counts as not shown.
                val position =
                    if (cartAdapter.showBankOffers == true && cartAdapter.showOutOfStock == true) 2
                    else if (cartAdapter.showBankOffers == true || cartAdapter.showOutOfStock == true) 1
                    else 0
                // Every count event inserts a new row here; earlier count rows are not removed by
                // this branch.
                cartAdapter.products.add(position, ProductDetails(cartTotalItems = action.cartItemsCount))
                cartAdapter.notifyItemInserted(position)
                // Scroll to the top of the list
                binding?.rvCart?.scrollToPosition(0)
            }

            is SpecialOfferSuccess -> {
                // An empty offer list shows an info toast with the offer_finished word; otherwise
                // the offers open in a sheet.
                if (action.offers.isEmpty())
                    ToastUtils.showToast(
                        requireContext(),
                        languageWords.pages.offer["offer_finished"],
                        ToastStyle.INFO
                    )
                else
                    SpecialOfferSheetFragment().apply {
                        this.arguments = bundleOf(
                            "special_offers" to action.offers
                        )
                        // Shown through the parent fragment's manager, the same one used by the
                        // loyalty sheet.
                        show(this@CartFragment.parentFragmentManager, "SpecialOfferBottomSheetFragment")
                    }
            }

            is RequestSpecialPriceFailure -> {
                if (binding?.pbLoading?.isVisible == true) binding?.pbLoading?.visibility =
                    View.GONE
            }

            is RequestSpecialPriceSuccess -> {
                if (binding?.pbLoading?.isVisible == true) binding?.pbLoading?.visibility =
                    View.GONE
                // A special-price success asks for the cart count, which inserts a count row, and
                // keeps the quote for ShowSpecialPriceSuccess.
                viewModel.getCartItemsCount()
                priceQuote = action.quote
            }

            is ShowSpecialPriceSuccess -> {
                // The cart reloads whether or not a quote was stored.
                viewModel.getCartItems()
                priceQuote?.let {
                    val sheetSpecialPriceSuccess = SpecialPriceSuccessSheetFragment()
                    sheetSpecialPriceSuccess.arguments = bundleOf("message" to it.message)
                    sheetSpecialPriceSuccess.onClose = {
                        sheetSpecialPriceSuccess.dismiss()
                    }
                    // Continue dismisses the sheet and reloads the cart again, while close only
                    // dismisses.
                    sheetSpecialPriceSuccess.onContinue = {
                        sheetSpecialPriceSuccess.dismiss()
                        viewModel.getCartItems()
                    }
                    sheetSpecialPriceSuccess.show(
                        childFragmentManager,
                        "SpecialPriceSuccessSheetFragment"
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * This function is called when the fragment is resumed.
     */
    override fun onResume() {
        // Each resume reloads the cart, so returning from another screen refreshes it.
        super.onResume()
        // Loading cart items
        viewModel.getCartItems()
        // When the flag is off, bankOffers keeps any value loaded before. The offers are read
        // after the cart request is sent, and the adapter receives them when a later success event
        // is handled.
        if (appSettings.isBankOffersEnabled == true) {
            bankOffers = ListStore(bankOffersShared.context, 6).getList(BankOffer::class.java, "bank_offers")
        }
    }

    /**
     * This function is called when the fragment is started.
     */
    override fun onStart() {
        super.onStart()
        Analytics.logScreenView("CartFragment", "cart")
        // Toolbar title taken from the cart tab
        val tabs = appData.tabBar?.tabs?.let {
            if (it.isEmpty()) languageWords.mobileApp.tabs else it
        }
        val title = tabs?.find { it.type == ScreenType.Cart }?.text ?: ""
        sendAction(ToolbarTitle(title), false)
    }

    /**
     * This function is called when the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        // Clears the title set in onStart, so each start and stop pair leaves the toolbar as it
        // was.
        sendAction(ClearToolbarTitle, false)
    }

    /**
     * Inflates the fragment bindings and initializes the view.
     */
    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): CartFragmentBinding {
        // The language words are given to the binding, so the layout can read its texts from them.
        return CartFragmentBinding.inflate(inflater, container, false).apply {
            this.words = languageWords
        }
    }

    /**
     * Sets up the listeners for the fragment's views.
     */
    override fun setupListeners() {
        super.setupListeners()

        binding?.incPrices?.apply {
            // The checkout result comes back as NavigateToCheckout, which opens the payment sheet.
            onAddToCart = { viewModel.checkout() }
            onAddCoupon = { code -> viewModel.addCoupon(code) }
            // Removal sends appliedCoupon, the last coupon seen on a loaded cart.
            onRemoveCoupon = { viewModel.removeCoupon(appliedCoupon) }
            // The stored loyalty program is cleared before the view model is asked to cancel the
            // exchange.
            onCancelExchange = {
                loyaltyProgram = null
                viewModel.cancelExchange()
            }
            // The result arrives as LoyaltyProgramSuccess, which opens the loyalty sheet.
            onExchangePoints = { viewModel.getLoyaltyProgram() }
            onSpecialPrice = { viewModel.requestSpecialPrice() }
        }
        cartAdapter.apply {
            // A product click redraws the whole list.
            onProductClick = { cartAdapter.notifyDataSetChanged() }
            // A row's remove button (with the item id) asks for confirmation, then removes it.
            onCartRefresh = { itemId ->
                DeleteCartProductSheetFragment().apply {
                    // The item id must be a Long; any other type throws a ClassCastException when
                    // the delete is confirmed.
                    onDeleteConfirmed = { CartTaskLambda(this@CartFragment, itemId as Long, 1)() }
                }.show(childFragmentManager, "DeleteCartProductSheetFragment")
            }
            // An edited quantity or note is sent for the item; the other adapter events handle
            // their own updates, so only the swipe indicator is stopped there.
            onProductOptionClick = { disableRefreshLoading() }
            // A product group's link (with its products) opens the group sheet.
            onProductNoteChange = { disableRefreshLoading(); CallbackAdapter(this@CartFragment, 14)(it) }
            // The swipe indicator is stopped, then the item's id, notes, quantity and options are
            // passed to updateItem.
            stockChecker = { itemId, notes, quantity, options ->
                disableRefreshLoading()
                viewModel.updateItem(itemId, notes, quantity, options)
            }
            // An out-of-stock row's notify-me goes to the store host, which opens its sheet.
            onOptionSelected = { productId, notify ->
                disableRefreshLoading()
                sendAction(OpenNotifyMeSheet(productId as Long, notify as Product.AvailabilityNotify), false)
            }
            // These callbacks only stop the swipe indicator; no request is made.
            onCouponRemove = { disableRefreshLoading() }
            onUploadFileChange = { disableRefreshLoading() }
            // A row's special offer link (with the row's product) loads that product's offers.
            onUploadClick = { details ->
                disableRefreshLoading()
                (details as ProductDetails).productId?.let { viewModel.getSpecialOffers(it) }
            }
        }
    }

    /**
     * Sets up the views in the fragment.
     */
    override fun setupViews() {
        binding?.apply {
            // Texts and colors of the totals section
            incPrices.initTexts()

            // Initializing swipe to refresh listener
            swipeToRefresh.setOnRefreshListener { viewModel.getCartItems() }
            // Each row gets an 8dp bottom spacing before the adapter is attached.
            rvCart.apply {
                addItemDecoration(SpacingItemDecoration(bottom = LayoutUtils.dpToPx(8.0f)))
                adapter = cartAdapter
            }
        }
    }

    /**
     * Disables the refresh loading indicator.
     */
    private fun disableRefreshLoading() {
        // Only the swipe indicator is stopped; pbLoading is left as it is.
        binding?.swipeToRefresh?.isRefreshing = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
