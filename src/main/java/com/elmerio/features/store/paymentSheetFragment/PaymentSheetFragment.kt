package com.elmerio.features.store.paymentSheetFragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.databinding.PaymentViewBinding
import app.network.FragmentAction
import app.payment.PaymentArgumentReader
import app.payment.PaymentWebViewHandler
import app.di.AppUtils
import org.json.JSONObject
import com.badrsystems.lahmetak.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.LanguageWords
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import dagger.hilt.android.AndroidEntryPoint
import data.storage.CurrencyPrefs
import javax.inject.Inject
import utils.hide
import web.JavascriptBridge

@AndroidEntryPoint
class PaymentSheetFragment : Hilt_PaymentSheetFragment<PaymentViewBinding, EmptyViewModel>() {
    override val viewModel: EmptyViewModel by viewModels()

    @Inject
    lateinit var languageWords: LanguageWords
    @Inject
    lateinit var paymentHelper: CurrencyPrefs
    /**
     * Receives the event data passed from page script through the "Android" bridge;
     * paymentCompleted is set true before it runs.
     */
    var onPaymentResult: ((String) -> Unit)? = null
    var onSuccess: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    /** Set by the restaurant host to handle the actions raised for it. */
    var listener: ((FragmentAction) -> Unit)? = null

    /** Set by the restaurant host to open an order's details, given its id. */
    var orderDetailsNavigator: ((Long) -> Unit)? = null

    /**
     * Only ever set to true here, by the bridge callback; nothing in this fragment resets it.
     */
    var paymentCompleted = false
    var paymentUrl: String = ""

    // Results of activities started by the web view (e.g. file chooser) go back to it
    private val paymentLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            binding?.webView?.onFileChooserResult(result)
        }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogAdjustResize
    }

    override fun onFirstViewCreated() {
        setCollapsedOnShow()
        setExpandedOnShow()

        // A missing "payment_url" argument falls back to an empty string, which is still passed to
        // load.
        paymentUrl = arguments?.getString(
            "payment_url"
        ) ?: ""

        binding?.swipeRefresh?.setOnRefreshListener {
            binding?.webView?.reload()
        }

        // The setup loading callback drives the pull-to-refresh spinner, so a reload started by
        // swipe stops the spinner once loading ends.
        binding?.webView?.apply {
            setup(
                { isLoading -> binding?.swipeRefresh?.isRefreshing = isLoading },
                launcher = paymentLauncher
            ) {
                // This callback closes the sheet from inside the web view setup.
                dismiss()
            }
            // Page script reaches the bridge under the name "Android"; the page must use that same
            // name.
            addJavascriptInterface(
                JavascriptBridge { eventData ->
                    paymentCompleted = true
                    onPaymentResult?.invoke(eventData)
                    // The page's message ({"event", "details"}) goes to its handler by event name.
                    PaymentWebViewHandler(this@PaymentSheetFragment, 1)(JSONObject(eventData).optString("event"), eventData)
                },
                "Android"
            )
            // Each page the web view starts loading goes to the payment page's url handler.
            onUrlLoading = PaymentWebViewHandler(this@PaymentSheetFragment, 0)
            load(paymentUrl)
        }
    }

    /** The cart being paid ("cart_model"), read once. */
    val jsInterfaceLazy = lazy { paymentDataReader() }

    /** Whether a new cart follows the payment ("with_generate_new_cart"), read once. */
    val eventDataLazy = lazy { jsInterfaceReader() as Boolean }

    /** The shopper's currency, the purchase event's. */
    val currentCurrency get() = paymentHelper

    /** Whether the page is being reloaded by the shopper; cleared before leaving for an external payment page. */
    var isManualRefresh = false

    /** The location the checkout page resolved (its details), as the page sent it. */
    var resolvedCoordinates: JSONObject? = null

    /** Opens [url] (an external payment page) outside the app. */
    fun openExternalLink(url: String) = AppUtils.openUrl(requireContext(), url)

    /** The page placed order [orderId]: the sheet closes and the order's details open. */
    fun onConfirmPayment(orderId: Long) {
        dismiss()
        orderDetailsNavigator?.invoke(orderId)
    }

    /** Keeps the location [details] the checkout page resolved. */
    fun receiveCoordinates(details: JSONObject) {
        resolvedCoordinates = details
    }

    /** Reloads the page, as the page asked ([reason], e.g. "mobile::reload"). */
    fun refreshUI(reason: String) {
        binding?.webView?.reload()
    }

    private val paymentDataReader by lazy {
        PaymentArgumentReader(
            fragment = this,
            mode = 0
        )
    }
    private val jsInterfaceReader by lazy {
        PaymentArgumentReader(
            fragment = this,
            mode = 1
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether or not payment completed.
        onDismiss?.invoke()
    }

    override fun onStop() {
        super.onStop()
        binding?.appAdsView?.let { adsView ->
            adsView.binding.adContainer.hide()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PaymentViewBinding =
        PaymentViewBinding.inflate(inflater, container, false)
}
