/*
 * Runs the QR-code app preview screen. It starts the preview work in a coroutine tied to the
 * fragment's lifecycle and reacts to the actions sent to it: loading state, errors and the
 * loaded-language event, which moves on to the splash screen. On destroy it releases the scanner
 * resources held on the shared QrCodeScanner object.
 */
package com.elmerio.features.appPreviewQrCode

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import qrpreview.QrCodeResultHandler
import qrpreview.QrPreviewEvent
import qrpreview.startPreviewDelayed
import qrpreview.startPreviewDelayedB
import com.badrsystems.lahmetak.R
import scanner.QrCodeScanner
import app.databinding.FragmentAppPreviewQrCodeBinding as CameraBinding
import extensions.setIconUtilselOnClickListener
import kotlinx.coroutines.launch

class AppPreviewQrCodeFragment :
    Hilt_AppPreviewQrCodeFragment<CameraBinding, AppPreviewQrCodeViewModel>() {

    override val viewModel: AppPreviewQrCodeViewModel by viewModels()

    override fun setupViews() {
        // Pulling to refresh only sends a ButtonAction with isLoading false back through
        // handleAction, which turns the refresh indicator off again; nothing is reloaded here.
        binding?.swipeToRefresh?.setOnRefreshListener { handleAction(ButtonAction(false)) }
        binding?.btnAppPreviewQrCodePreviewNow?.setIconUtilselOnClickListener(QrCodeResultHandler(this, 0))
        lifecycleScope.launch {
            startPreviewDelayed()
        }
    }

    override fun handleAction(action: FragmentAction) {
        super.handleAction(action)
        when (action) {
            is ButtonAction -> binding?.swipeToRefresh?.isRefreshing = action.isLoading

            is AlertError -> {
                sendMainAction(AlertError(action.error))
                // Once the error has been passed to the main screen as a new AlertError, the
                // delayed preview start is launched again in the lifecycle scope.
                lifecycleScope.launch {
                    startPreviewDelayedB()
                }
            }

            is QrPreviewEvent.LanguageLoaded -> {
                navigateTo(R.id.action_appPreviewQrCodeFragment_to_splashFragment)
            }

            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CameraBinding =
        CameraBinding.inflate(inflater, container, false)

    override fun onDestroy() {
        super.onDestroy()
        // Release the shared background work started for the preview
        QrCodeScanner.cameraProviderFuture?.cancel(true)
        // These fields live on a shared object, so they are set to null here instead of being left
        // holding a cancelled future and a shut-down executor.
        QrCodeScanner.cameraProviderFuture = null
        QrCodeScanner.analysisExecutor?.shutdown()
        QrCodeScanner.analysisExecutor = null
        QrCodeScanner.barcodeScanner = null
        QrCodeScanner.resultHolder = null
    }
}
