package com.elmerio.features.appPreviewQrCode

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import qrpreview.PreviewStartDelayedB
import com.badrsystems.lahmetak.R
import com.bumptech.glide.c_2
import app.databinding.CameraBinding
import extensions.setIconUtilselOnClickListener
import kotlinx.coroutines.launch

class AppPreviewQrCodeFragment :
    Hilt_AppPreviewQrCodeFragment<CameraBinding, AppPreviewQrCodeViewModel>() {

    override val viewModel: AppPreviewQrCodeViewModel by viewModels()

    override fun setupViews() {
        binding?.swipeToRefresh?.setOnRefreshListener { handleAction(ButtonAction(false)) }
        binding?.btnAppPreviewQrCodePreviewNow?.setIconUtilselOnClickListener { handleAction(ButtonAction(true)) }
        lifecycleScope.launch {
            handleAction(ButtonAction(false))
        }
    }

    override fun handleAction(action: FragmentAction) {
        super.handleAction(action)
        when (action) {
            is ButtonAction -> binding?.swipeToRefresh?.isRefreshing = action.isLoading

            is AlertError -> {
                sendMainAction(AlertError(action.message))
                lifecycleScope.launch {
                    handleAction(PreviewStartDelayedB())
                }
            }

            is PreviewStartDelayedB -> {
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
        c_2.k?.cancel(true)
        c_2.k = null
        c_2.h?.shutdown()
        c_2.h = null
        c_2.i = null
        c_2.j = null
    }
}
