/*
 * Shows one order's details. The first view asks the view model to fetch the order by the id from
 * the fragment arguments, and each result comes back to handleAction as GetOrderDetailsSuccess.
 * That branch groups the order's items into shipment cards for the adapter, rebuilds the view
 * model's action list, and fills the status, price, payment and delivery views. The first entry of
 * the action list drives the main button, and handleOrderAction runs the chosen entry directly or
 * through an options sheet. Reorder and cancel go back through the view model and return as
 * ReOrderSuccess or CancelOrderSuccess.
 */
package com.elmerio.features.store.orderDetails

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import app.order.adapters.ShipmentAdapter
import app.setup.analytics.Analytics
import android.app.DownloadManager
import android.content.ClipData
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import java.io.File
import com.elmerio.domain.responseHandler.ApplicationError
import android.content.ClipboardManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.badrsystems.lahmetak.R
import com.elmerio.features.store.orderDetails.subControllers.CancelOrderSheetFragment
import com.elmerio.features.store.orderDetails.subControllers.OrderOptionsSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetails
import com.elmerio.models.OrderProduct
import com.elmerio.models.OrderShipmentModel
import com.elmerio.models.Price
import com.elmerio.models.appArchitecture.AppData
import app.databinding.OrderDetailsBinding2
import javax.inject.Inject
import extensions.cornerRadii
import extensions.load
import layout.resColor
import layout.resDp
import layout.resDpInt
import navigation.NavigateToCart
import app.ralbeZa.NavigateToCheckout
import order.CancelOrderSuccess
import order.GetOrderDetailsSuccess
import order.OrderActionItem
import order.OrderActionType
import order.ReOrderSuccess
import order.OrderDetailsCallback
import order.OrderProductAnalyticsCallback
import com.elmerio.models.Product
import u0.IndexedCallback
import data.storage.CartPrefs
import data.storage.CurrencyPrefs
import toast.ToastStyle
import toast.showToast
import app.di.AppStyles
import app.di.DateUtils
import utils.openInBrowser
import utils.setOnSingleClickListener
import java.util.Locale
import utils.ShapeFactory
import kotlin.math.roundToInt

/**
 * The binding and view model types come from the generated Hilt base class; handleAction receives
 * both view model results and alerts raised here, and any other action type is ignored.
 */
class OrderDetailsFragment : Hilt_OrderDetailsFragment<OrderDetailsBinding2, OrderDetailsViewModel>(){

    /**
     * Set from the response's referenceId on each result, or 0 when it is absent, and used only
     * for the invoice file name; the view model calls use getOrderId, which reads the argument
     * instead.
     */
    var orderId = 0L
    /**
     * Read once, on first access, from the "order_id" argument; requireArguments throws when the
     * fragment has no arguments, and getLong gives 0 when the key is missing.
     */
    private val orderIdLazy: Lazy<Long> = lazy {
        requireArguments().getLong("order_id")
    }
    /**
     * JvmName is needed because the getter generated for the orderId property already has the JVM
     * name getOrderId.
     */
    @JvmName("orderIdArgument")
    fun getOrderId(): Long = orderIdLazy.value
    /**
     * Read by the permission launcher as the url of the file to download; while it stays empty, a
     * granted permission downloads nothing.
     */
    var title: String = ""
    /** The order's invoice page (the response's invoice_url), opened by the "browse invoice" subtitle. */
    var invoiceUrl: String = ""

    /**
     * The injected word set is handed to the binding at inflation, so injection must have finished
     * before the view is created.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        OrderDetailsBinding2.inflate(inflater, container, false).apply {
            setLanguageWords(this@OrderDetailsFragment.languageWords)
        }

    /**
     * setHasStableIds may only be called before a RecyclerView observes the adapter, which is why
     * it is set at construction, before onFirstViewCreated attaches it.
     */
    private val orderAdapter = ShipmentAdapter().apply { setHasStableIds(true) }

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var appData: AppData
    @Inject
    lateinit var currency: CurrencyPrefs
    @Inject
    lateinit var appSetting: AppSetting

    // storage permission is only requested up to API 32
    val storagePermissions: Array<String> =
        if (Build.VERSION.SDK_INT <= 32) arrayOf("android.permission.WRITE_EXTERNAL_STORAGE") else arrayOf()

    /**
     * registerForActivityResult must run before the fragment reaches CREATED, which a field
     * initializer guarantees. On API 33 and up the permission array is empty, the result map is
     * then empty, containsValue(false) is false, and the download goes ahead without any prompt.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            // Once storage may be written, the file picked last ([title] holds its url) is
            // downloaded to Downloads under the url's last segment, with the web session's cookie.
            // A request that can't be queued (a bad url, no Downloads folder) shows its error.
            if (!result.containsValue(false) && title.isNotEmpty()) {
                try {
                    val request = DownloadManager.Request(Uri.parse(title))
                    CookieManager.getInstance().getCookie(title)?.let { request.addRequestHeader("cookie", it) }
                    // File(...).name keeps the text after the last '/', so a url ending in
                    // "/files/report.pdf" gives the title and file name "report.pdf".
                    request.setTitle(File(title).name)
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, File(title).name)
                    requireContext().getSystemService(DownloadManager::class.java).enqueue(request)
                } catch (e: Exception) {
                    // The failure is routed through this fragment's own AlertError branch, which
                    // passes it on to the host.
                    handleAction(AlertError(ApplicationError(e.localizedMessage)))
                }
            }
        }


    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // The loading flag drives the pull-to-refresh spinner, so both the first fetch and
                // a pull show it; after the view is destroyed the binding is null and the update
                // is skipped.
                binding?.refreshLayout?.isRefreshing = action.isLoading
            }

            is CancelOrderSuccess -> {
                requireContext().showToast(action.message, ToastStyle.SUCCESS)
                // A cancelled order leaves this screen at once, after the success toast.
                findNavController().navigateUp()
            }

            is ReOrderSuccess -> {

                requireContext().showToast(action.message, ToastStyle.SUCCESS)
                // The new cart id is stored before any navigation, so the cart that opens next
                // reads the reordered cart.
                CartPrefs(requireContext()).setCartId(action.cartId)

                // Only non-Menu themes navigate on; under the Menu theme the toast and the stored
                // cart id are the whole effect.
                when (appData.themeType) {
                    AppData.ThemeType.Menu -> {

                    }
                    else -> {
                        // The store host opens its cart tab.
                        sendAction(NavigateToCart, false)
                    }
                }
            }

            is AlertError -> {
                sendMainAction(AlertError(action.error))
            }

            is GetOrderDetailsSuccess -> {

                val response = action.orderDetails
                orderId = (response.referenceId ?: 0).toLong()
                invoiceUrl = response.invoiceUrl.orEmpty()
                binding?.let { myBinding ->
                    //region toolbar
                    myBinding.subtitle.visibility = View.VISIBLE
                    // The heading reads "shipments" when the order has any shipment, otherwise the
                    // products word.
                    myBinding.statusLabel.text =
                        if (!response.shipments.isNullOrEmpty()) languageWords.pages.orders["shipments"]
                        else languageWords.pages.rating["products"]

                    //endregion
                }

                // gift order
                binding?.icon?.visibility =
                    if (response.source?.isNotEmpty() == true && response.source == "buy_as_gift") View.VISIBLE
                    else View.GONE

                // items and shipments
                val list = arrayListOf<OrderShipmentModel>()
                // Worked case: items A, B and C, with shipment S1 packing A and B and shipment S2
                // packing nothing, give a card for S1 with A and B, no card for S2, and a trailing
                // card with C. Matched items are removed from response.items, so an item packed in
                // two shipments appears only under the first.
                val shipments = response.shipments
                val items = response.items
                if (shipments!=null) {
                    for (shipment in shipments) {
                        val packageShipment = shipment.packages
                        // shipments with an empty package list are skipped
                        if (packageShipment?.isEmpty() != true) {
                            // With no package list the ids are null, the matched list is empty,
                            // and the shipment gets no card, the same as a shipment whose package
                            // ids match no remaining item.
                            val itemsIds = packageShipment?.map { it.itemId }
                            val orderKitchen =
                                if (!itemsIds.isNullOrEmpty()) items?.filter { itemsIds.contains(it.id) }
                                else arrayListOf()

                            if (orderKitchen?.isEmpty() != true) {
                                val orderKitchenIds = orderKitchen?.map { it.id }

                                if (orderKitchenIds != null) {
                                    items?.removeIf { filterIt ->
                                        orderKitchenIds.contains(filterIt.id)
                                    }
                                }

                                // The branch is found by the shipment's shipFrom branch id;
                                // firstOrNull takes the first match and gives null when none
                                // matches.
                                val shipmentBranchModel = response.shipmentBranch?.firstOrNull { it.id == shipment.shipFrom?.branchID }

                                val shipmentModel = OrderShipmentModel()
                                // Shipment and branch data are attached only when the shipment
                                // info is valid or a branch matched; otherwise the card carries
                                // its items alone.
                                if (shipment.hasValidShipmentInfo() || shipmentBranchModel != null) {
                                    shipmentModel.shipment = shipment
                                    shipmentModel.shipmentBranch = shipmentBranchModel
                                }
                                shipmentModel.items = ArrayList(orderKitchen!!)
                                list.add(shipmentModel)
                            }
                        }
                    }
                    // Items that no shipment claimed go into one final card without shipment data.
                    if (!items.isNullOrEmpty()) {
                        val shipmentModelItems = OrderShipmentModel(items)
                        list.add(shipmentModelItems)
                    }
                } else if (!items.isNullOrEmpty()) {
                    val shipmentModelItems = OrderShipmentModel(items)
                    list.add(shipmentModelItems)
                }

                // The adapter's own list is refilled in place rather than replaced, and
                // notifyDataSetChanged redraws all of it, because any card may have changed.
                val dataOld: MutableList<Any> = orderAdapter.shipments
                dataOld.clear()
                dataOld.addAll(list)
                orderAdapter.notifyDataSetChanged()

                // options
                getViewModel().actionsList.clear()

                //Complete payment link
                val checkoutUrl = response.checkoutUrl
                // Complete payment is offered only for a pending payment whose deadline is above
                // 0; a null or 0 deadline leaves this entry out and shows the timeout label
                // further down.
                if (checkoutUrl != null && response.isPendingPayment==true &&
                        (response.paymentDeadline ?: 0L)>0 && response.paymentDeadline != null) {
                    getViewModel().actionsList.add(
                        OrderActionItem(
                            action = OrderActionType.CompletePayment,
                            icon = "\ue92f",
                            title = languageWords.pages.orders["finish_payment"],
                            cartId = checkoutUrl
                        )
                    )
                }

                // Reorder needs both the order's flag and the app setting; a null setting counts
                // as off.
                if (response.canReorder) {
                    if (appSetting.canReOrder == true) {
                        getViewModel().actionsList.add(
                            OrderActionItem(
                                action = OrderActionType.Reorder,
                                icon = "\ue95e",
                                title = languageWords.pages.orders["reorder"],
                            )
                        )
                    }
                }

                val shipmentTrackLink = response.shipping?.shipment?.trackingLink
                // A tracking link of "0" is treated the same as no link.
                if (!shipmentTrackLink.isNullOrEmpty() && shipmentTrackLink != "0") {
                    getViewModel().actionsList.add(
                        OrderActionItem(
                            action = OrderActionType.TrackingLink,
                            icon = "\ued61",
                            title = languageWords.pages.orders["tracking_url"],
                            cartId = shipmentTrackLink
                        )
                    )
                }

                if (response.canCancel) {
                    getViewModel().actionsList.add(
                        OrderActionItem(
                            action = OrderActionType.CancelOrder,
                            icon = "\uea6f",
                            title = languageWords.pages.orders["cancel"],
                        )
                    )
                }

                // The options entry is added only when at least two real actions exist, and it is
                // put first, so the main button opens the sheet that lists them all.
                if (getViewModel().actionsList.size > 1) {
                    getViewModel().actionsList.add(0,
                        OrderActionItem(
                            action = OrderActionType.ShowOptions,
                            icon = "\ue96c",
                            title = languageWords.pages.orders["order_options"],
                        )
                    )
                }

                // Worked case: with reorder and cancel available the list becomes options,
                // reorder, cancel, and the button opens the sheet; with only cancel the list stays
                // one entry and the button cancels directly.
                val actionsList = getViewModel().actionsList
                binding?.titleWithIcon?.apply {

                    // The button is hidden when there is nothing to do or the order is a price
                    // quote; return@apply skips the styling below.
                    if (actionsList.isEmpty() ||
                        (response.isPriceQuote != null && response.isPriceQuote == true)) {
                        visibility = View.GONE
                        return@apply
                    }
                    visibility = View.VISIBLE
                    val radius = 8f.resDp
                    val primaryColor = AppStyles.primary
                    val drawable = ShapeFactory.createDrawable(0, 0, -1, 0f)
                    // A primary color of 0 counts as unset, and the drawable keeps its default
                    // fill.
                    if (primaryColor != 0) {
                        drawable.setColor(ColorStateList.valueOf(primaryColor))
                    }
                    drawable.setCornerRadii(cornerRadii(radius, radius, radius, radius))
                    background = drawable
                    setTitle(actionsList.first().title)
                    setIcon(actionsList.first().icon)

                    // The listener reads the view model's list at click time, and that list is
                    // cleared and refilled on each result, so a click always acts on the latest
                    // first entry.
                    setOnSingleClickListener {
                        handleOrderAction(getViewModel().actionsList.first())
                    }
                }

                // order invoice id
                response.referenceId?.let { idNumber ->
                    binding?.paymentMethod?.let {
                        // Locale.ENGLISH keeps Western digits whatever the device language, so
                        // reference 1042 shows as "#1042".
                        it.setTitle(String.format(Locale.ENGLISH, "#%d", idNumber))
                    }
                    binding?.paymentMethod?.setOnClickListener {
                        // Only the bare number, without the '#', goes to the clipboard.
                        val clipboard = requireContext().getSystemService(ClipboardManager::class.java)
                        clipboard?.setPrimaryClip(ClipData.newPlainText("order_id", idNumber.toString()))
                    }
                }

                //tracking_label
                if (response.isPendingPayment == true && (response.paymentDeadline ?: 0L) < 1) {
                    // A pending payment whose deadline is missing or below 1 shows the red timeout
                    // message, the complement of the complete-payment rule above.
                    binding?.trackingLabel?.apply {
                        val horizontalPadding = 16f.resDpInt
                        val verticalPadding = 4f.resDpInt
                        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                        text = languageWords.pages.orders["payment_timeout_msg"]
                        setTextColor(resColor(R.color.red, this))
                        val borderWidth = 1f.resDpInt
                        val borderColor = resColor(R.color.red, this)
                        val cornerRadius = 64f.resDp
                        val red = resColor(R.color.red, this)
                        // red at 10% of its alpha
                        val fillColor = Color.argb(
                            (Color.alpha(red) * 0.1f).roundToInt(),
                            Color.red(red),
                            Color.green(red),
                            Color.blue(red)
                        )
                        // The fill is the red at a tenth of its alpha: a fully opaque red with
                        // alpha 255 gives 255 × 0.1 = 25.5, which rounds to 26.
                        val drawable = ShapeFactory.createDrawable(0, borderWidth, borderColor, cornerRadius)
                        // A computed fill of 0 would be fully transparent black, and then the
                        // drawable keeps its default fill.
                        if (fillColor != 0) {
                            drawable.setColor(ColorStateList.valueOf(fillColor))
                        }
                        background = drawable
                    }
                } else {
                    // Otherwise the label shows the server's status name; Color.parseColor accepts
                    // "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on any other
                    // text.
                    val status = response.status
                    if (status != null) {
                        binding?.trackingLabel?.text = status.name
                        val statusColor = status.color
                        if (statusColor != null) {
                            val color = Color.parseColor(statusColor)
                            binding?.trackingLabel?.setTextColor(color)
                        }
                    }
                }

                // dateLabel
                val date = response.date?.date
                if (date != null) {
                    // When the text can't be parsed the label keeps its previous text; otherwise
                    // it shows the year, then the abbreviated month, then the day.
                    val orderDate = DateUtils.parseDate(date)
                    if (orderDate != null)
                        binding?.dateLabel?.text = DateUtils.formatDate("yyyy MMM dd", orderDate)
                }


                binding?.firstPrice?.apply {
                    bindPrice(response.amounts?.cashOnDelivery, languageWords.pages.orders["cod_cost"], null)
                }

                binding?.shippingPrice?.apply {
                    bindPrice(response.amounts?.shippingCost, languageWords.pages.orders["shipping_cost"], null)
                }

                // Discount entries are summed, with a null entry counting as 0, so 5.0, null and
                // 2.5 give 7.5; the currency comes from the stored preference, not from the
                // response.
                var discount = 0.0
                val discounts = response.amounts?.discounts
                if (discounts != null)
                    for (i in 0 until discounts.size)
                        discount = discount.plus(discounts[i].discount ?: 0.0)

                binding?.secondPrice?.apply {
                    bindPrice(Price(discount, currency.currency), languageWords.mobileApp.strings["order_discount"], null)
                }

                binding?.taxPrice?.apply {
                    // Tax is the one amount passed in the third parameter, with no Price in the
                    // first.
                    bindPrice(null, languageWords.pages.cart["tax"], response.amounts?.tax)
                }

                binding?.discountPrice?.apply {
                    bindPrice(response.amounts?.subTotal, languageWords.pages.orders["items_total"], null)
                }

                binding?.totalPrice?.apply {
                    bindPrice(response.amounts?.total, languageWords.pages.orders["final_total"], null)
                }
                // The weight is shown as the server's text; the whole row is hidden when it is
                // null.
                binding?.grandTotalPrice?.let {
                    val totalWeight = response.amounts?.totalWeight
                    it.labelView.text = languageWords.pages.orders["total_weight"] as String
                    if (totalWeight != null)
                        it.amountView.text = totalWeight
                    else it.visibility = View.GONE
                }


                // The payment section needs a payment method, and it stays hidden for price
                // quotes, pending payments and orders under review; the method value names the
                // image file that is loaded.
                response.paymentMethod?.let { nonNullResponseImage ->

                    binding?.contentLayout?.apply {
                        visibility =
                            when {
                                (response.isPriceQuote != null && response.isPriceQuote == true) ||
                                        (response.isPendingPayment != null && response.isPendingPayment == true) ||
                                        response.status?.slug == "under_review" -> View.GONE
                                else -> View.VISIBLE
                            }
                    }
                    binding?.image?.run {
                        this.load(
                            String.format(
                                "https://assets.cdn.example/assets/images/payment_methods__grey/png/%s.png",
                                nonNullResponseImage
                            )
                        )
                    }
                } ?: kotlin.run {
                    binding?.contentLayout?.visibility = View.GONE
                }

                //Delivery Data
                if (!response.shipments.isNullOrEmpty()) {
                    binding?.apply {
                        val shipments = response.shipments
                        if (shipments != null) {
                            if (shipments.last().type?.value ==
                                OrderDetails.Shipment.ShipmentType.Pickup.value
                            ) {
                                // Pickup
                                binding?.detailsLayout?.visibility = View.VISIBLE
                                totalLabel.text = response.pickupBranch?.name
                            } else {

                                binding?.footerLayout?.visibility = View.VISIBLE
                                discountLabel.text = "${shipments.last().shipTo?.country} , ${shipments.last().shipTo?.city}"
                                taxLabel.text = shipments.last().shipTo?.addressLine
                                phoneLabel.text = response.shipping?.company
                                noteLabel.text = languageWords.pages.orders["shipping_company"]
                            }
                        }

                    }
                } else {
                    // Without shipments both the pickup and the delivery sections are hidden.
                    binding?.footerLayout?.visibility = View.GONE
                    binding?.detailsLayout?.visibility = View.GONE
                }
            }

        }
    }

    /**
     * For payment and tracking entries the url travels in cartId; an entry without one does
     * nothing.
     */
    fun handleOrderAction(action: OrderActionItem) {
        when (action.action) {
            OrderActionType.CompletePayment -> {
                action.cartId?.let { url ->
                    sendAction(NavigateToCheckout(false, url), false)
                }
            }

            OrderActionType.TrackingLink -> {
                action.cartId?.let { url ->
                    requireContext().openInBrowser(url)
                }
            }

            OrderActionType.Reorder -> {
                // Reorder and cancel use the argument id, not the orderId field set from the
                // response.
                getViewModel().reOrder(getOrderId())
            }

            OrderActionType.CancelOrder -> {
                // The order is cancelled only when the sheet's listener fires; the result comes
                // back as CancelOrderSuccess, which closes this screen.
                val cancelFragment = CancelOrderSheetFragment()
                cancelFragment.onCancelListener = {
                    getViewModel().cancelOrder(getOrderId())
                }
                cancelFragment.show(childFragmentManager, CancelOrderSheetFragment::class.java.simpleName)
            }

            OrderActionType.ShowOptions -> {
                // The sheet gets the whole action list, including its own options entry, through
                // bundleOf, which throws IllegalArgumentException for value types a Bundle can't
                // hold. The ShowOptions check keeps a pick of that entry from reopening the sheet.
                val bs = OrderOptionsSheetFragment()
                bs.arguments = bundleOf("actions_list" to getViewModel().actionsList)
                bs.onOptionSelected = { updatedAction ->
                    bs.dismiss()
                    if (updatedAction.action != OrderActionType.ShowOptions) {
                        handleOrderAction(updatedAction)
                    }
                }
                bs.show(parentFragmentManager, "OrderOptionsBottomSheetFragment")
            }

            // NoAction entries do nothing when picked.
            OrderActionType.NoAction -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The view is logged on every resume, so coming back to this screen from another one logs
        // it again.
        Analytics.logScreenView(OrderDetailsFragment::class.java.simpleName, "\u062a\u0641\u0627\u0635\u064a\u0644 \u0627\u0644\u0637\u0644\u0628")
    }

    /**
     * JvmName is needed because the getter generated for the viewModel property already has the
     * JVM name getViewModel.
     */
    @JvmName("orderDetailsViewModel")
    fun getViewModel(): OrderDetailsViewModel {
        return viewModel
    }

    /**
     * viewModels() scopes the view model to this fragment, so its action list survives
     * configuration changes but not the fragment itself.
     */
    override val viewModel: OrderDetailsViewModel by viewModels()


    override fun observeViewModel() {
        super.observeViewModel()
        // Each call replaces the adapter's earlier callbacks, so running this again leaves only
        // one handler per click.
        orderAdapter.onItemClick = { product -> OrderProductAnalyticsCallback(this).invoke(product as Product) }
        orderAdapter.onDownloadFileClicked = { url -> OrderDetailsCallback(this, 2).invoke(url) }
        orderAdapter.onLocationClicked = { location, shipmentId -> IndexedCallback(this, 13).clipboardData(location, shipmentId as String?) }

    }

    override fun onFirstViewCreated() {
        // The pull refresh repeats the same fetch, and each result rebuilds the cards and the
        // action list from scratch.
        getViewModel().fetchOrder(getOrderId())

        binding?.refreshLayout?.setOnRefreshListener {
            getViewModel().fetchOrder(getOrderId())
        }

        binding?.itemsList?.adapter = orderAdapter
        binding?.subtitle?.let { it.text = languageWords.mobileApp.strings["browse"] + " " + languageWords.pages.orders["invoice"] }
        // invoiceUrl and orderId are read at click time, so a tap before the first result sends an
        // empty url and the name "Order#0-invoice.pdf".
        binding?.subtitle?.setOnClickListener {
            // Opens the invoice page; its download (the store host's download button) asks for
            // storage permission there and saves it as "Order#<reference id>-invoice.pdf".
            navigateTo(R.id.action_global_orderInvoiceWebViewFragment, bundleOf("invoice_url" to invoiceUrl, "invoice_name" to "Order#$orderId-invoice.pdf"))
        }
    }
    companion object {
        const val ZERO = 0
    }

}
