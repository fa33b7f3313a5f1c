/*
 * Shows an order's invoice page in a WebView and downloads it on request. The URL and file name
 * are fragment string arguments, read lazily on first use. The page loads when the view is first
 * created, and again 500 ms after each start. A SingleStringSuccess from the host arrives through
 * the fragment-result listener registered in onViewCreated and starts the permission request. The
 * result of that request either downloads the invoice or opens the app settings.
 */
package com.elmerio.features.store.orderDetails.subControllers

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseViewModel
import com.elmerio.bases.EmptyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.network.FragmentAction
import app.network.ProgressVisibilityAction
import order.SingleStringSuccess
import app.databinding.OrderInvoiceWebViewBinding
import hk.FragmentStringArgument
import app.store.callbacks.CallbackDispatcher
import androidx.viewbinding.ViewBinding

@AndroidEntryPoint
class OrderInvoiceWebViewFragment :
    Hilt_OrderInvoiceWebViewFragment<OrderInvoiceWebViewBinding, EmptyViewModel>()
{

    private val viewModel by viewModels<EmptyViewModel>()
    /**
     * Storage write permission is requested only up to API 32 (S_V2). On later versions the array
     * is empty.
     */
    private val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) else emptyArray()

    private val invoiceUrl: String by lazy(FragmentStringArgument(this, 0))
    private val invoiceName: String by lazy(FragmentStringArgument(this, 1))

    /**
     * Declared as a property so registration happens during construction, before the fragment is
     * created, as the Activity Result API requires. With an empty permission array the result map
     * is empty and all() returns true, so the download starts without a prompt. Any denied
     * permission opens the app settings instead.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGranted ->
            if (isGranted.all { it.value })
                binding?.webView?.downloadFile(invoiceUrl, invoiceName = invoiceName)
            else launchAppSettings()
        }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DataBindingUtil.inflate<OrderInvoiceWebViewBinding>(inflater, R.layout.fragment_order_invoice_web_view, container, false)

    override fun handleAction(action: FragmentAction) {
        when(action){
            is SingleStringSuccess -> permissionLauncher.launch(permissions)
        }
    }

    override fun onDestroyView() {
        // Turns the progress indicator off before the view is torn down, so it does not stay
        // visible after the screen is left.
        sendAction(ProgressVisibilityAction(false), false)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The reload is posted on the main looper with a 500 ms delay. An empty URL skips it. If
        // the view is gone by the time it runs, binding is null and nothing loads.
        if (invoiceUrl.isNotEmpty()) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                binding?.webView?.loadUrl(invoiceUrl)
            }, 500)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listens on the grandparent fragment's manager under the key "child_cation": the host's
        // actions (its download button's SingleStringSuccess) reach handleAction (CallbackDispatcher
        // kind 4); the listener is scoped to this fragment's lifecycle.
        parentFragment?.parentFragmentManager?.setFragmentResultListener("child_cation", this, CallbackDispatcher(this, 4))
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onFirstViewCreated() {
         binding?.webView?.loadUrl(invoiceUrl)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

}
