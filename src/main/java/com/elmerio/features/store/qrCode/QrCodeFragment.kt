/*
 * Scans QR codes with the camera and opens the matching store product's details, or shows a
 * not-found alert and then leaves the screen. setupViews starts streamProductQrCode, a
 * callbackFlow that turns each scanned code into a product search. Each search emits loading,
 * product or error actions, and handleAction renders them. flatMapLatest drops a running search as
 * soon as a newer code arrives. onDestroy clears the scanner's shared QrCodeScanner fields.
 */
package com.elmerio.features.store.qrCode

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import app.setup.analytics.Analytics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentQrCodeBinding
import javax.inject.Inject
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import qrcode.ProductsLoaded
import scanner.QrCodeScanner
import scanner.startQrCodeScanner

@AndroidEntryPoint
class QrCodeFragment : Hilt_QrCodeFragment<FragmentQrCodeBinding, QrCodeViewModel>() {


    override val viewModel: QrCodeViewModel by viewModels()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrCodeBinding =
        FragmentQrCodeBinding.inflate(inflater, container, false)


    @Inject
    lateinit var languageWords: LanguageWords

    override fun setupViews() {


        Analytics.logEvent("qr_scan")

        binding?.apply {


            srlRefresh.setOnRefreshListener { handleSwipRefresh() }

            tvReadFocus.text = languageWords.mobileApp.strings["focus_to_read_qr_code"]


        }

        // Runs in the fragment's lifecycleScope, so the scanner flow and any running search are
        // cancelled when the fragment is destroyed.
        lifecycleScope.launch {

            // handleAction does not suspend, so each action is fully handled before collectLatest
            // can cancel it for the next one.
            streamProductQrCode().collectLatest {

                handleAction(it)

            }

        }


    }

    override fun handleAction(action: FragmentAction) {


        // ButtonAction toggles the refresh spinner. ProductsLoaded opens only the first product; a
        // null or empty list is re-dispatched as a not-found AlertError. Other action types are
        // ignored.
        when (action) {

            is ButtonAction -> binding?.apply { if (srlRefresh != null) srlRefresh.isRefreshing = action.isLoading }


            is ProductsLoaded -> action.response.data?.firstOrNull()?.let {

                // Opens the product's details with the QR code screen's own actions.
                openProductDetailsSheet(it, null, isQrCode = true)

            }

                ?: handleAction(
                    AlertError(
                        ApplicationError(
                            languageWords.mobileApp.strings["this_product_not_found"]
                        )
                    )
                )


            is AlertError -> {

                sendMainAction(AlertError(action.error))

                // Any error, including a failed search, closes the screen after the delay. If the
                // fragment is no longer added by then, showNotFound returns null and navigateUp is
                // skipped.
                lifecycleScope.launch { showNotFound()?.let { navigateUp() } }

            }


        }


    }

    /**
     * Starts the camera scanner and searches the store's products for the code it reads: the
     * search's loading state, its products or its error come out as actions.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun streamProductQrCode(): Flow<FragmentAction> = callbackFlow {
        // With no binding, no scanner starts and the flow just waits until it is cancelled.
        // trySend never suspends, so a code is dropped rather than blocking the scanner callback
        // when the channel buffer is full.
        binding?.previewView?.let { previewView ->
            startQrCodeScanner(this@QrCodeFragment, previewView) { code -> trySend(code) }
        }
        // Keeps the flow open until the collector is cancelled. Nothing is released here; the
        // scanner's resources are cleared in onDestroy.
        awaitClose()
    }.flatMapLatest { code ->
        viewModel.productsRepository.searchProducts(code)
            .map<ProductsCategory, FragmentAction> { ProductsLoaded(it) }
            .onStart { emit(ButtonAction(true)) }
            .onCompletion { emit(ButtonAction(false)) }
            .catch { emit(AlertError(ApplicationError(it.message))) }
    }

    /** Pull-to-refresh has nothing to reload here; it only ends the refresh indicator. */
    private fun handleSwipRefresh() {
        binding?.srlRefresh?.isRefreshing = false
    }

    /**
     * Leaves the not-found alert on screen for a moment; null when the screen is gone by then.
     */
    private suspend fun showNotFound(): Unit? {
        delay(NOT_FOUND_DELAY_MS)
        return if (isAdded) Unit else null
    }

    private fun navigateUp() = findNavController().navigateUp()

    companion object {

        const val defaultValue = 0

        /** How long the not-found alert shows before the screen closes. */
        private const val NOT_FOUND_DELAY_MS = 1500L
    }





    /**
     * These scanner objects live in fields on QrCodeScanner rather than in this fragment, so they
     * stay set after the fragment is gone unless they are cleared here.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Release the scanner's pending future and executor
        QrCodeScanner.cameraProviderFuture?.cancel(true)
        // Nulled after cancelling, so later code sees no pending future instead of a cancelled
        // one.
        QrCodeScanner.cameraProviderFuture = null

        QrCodeScanner.analysisExecutor?.shutdown()
        QrCodeScanner.analysisExecutor = null

        QrCodeScanner.barcodeScanner = null
        QrCodeScanner.resultHolder = null

    }


}
