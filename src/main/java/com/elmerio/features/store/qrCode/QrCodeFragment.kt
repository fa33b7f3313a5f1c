package com.elmerio.features.store.qrCode

import app.network.AlertError
import app.network.ButtonAction
import app.network.FragmentAction
import analytics.Analytics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import binding.LayoutBinding
import com.badrsystems.lahmetak.R
import com.bumptech.glide.c_2
import com.elmerio.bases.BaseFragment
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentQrCodeBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import qrcode.ProductsLoaded

@AndroidEntryPoint
class QrCodeFragment : BaseFragment<FragmentQrCodeBinding, QrCodeViewModel>() {


    override val viewModel: QrCodeViewModel by viewModels()


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutBinding =
        FragmentQrCodeBinding.inflate(inflater, container, false)


    @Inject
    lateinit var languageWords: LanguageWords

    override fun setupViews() {


        // Logged each time the views are set up, not once per scan.
        Analytics.logEventCategory("qr_scan")

        binding?.apply {


            srlRefresh.setOnRefreshListener { handleSwipRefresh() }

            tvReadFocus.text = languageWords.mobileApp.strings["focus_to_read_qr_code"]


        }

        lifecycleScope.launch {

            // collectLatest cancels handling of an older result when a newer one arrives.
            streamProductQrCode().collectLatest {

                handleAction(it)

            }

        }


    }

    override fun handleAction(action: FragmentAction) {


        when (action) {

            is ButtonAction -> binding?.apply { if (srlRefresh != null) srlRefresh.isRefreshing = action.value }


            is ProductsLoaded -> action.response.data?.firstOrNull()?.let {

                // Passes the product as navigation data.
                navigate(it, R.id.nav_host_store, isFragmentHaveNavData = true)

            }

                ?: handleAction(
                    AlertError(
                        ApplicationError(
                            languageWords.mobileApp.strings["this_product_not_found"]
                        )
                    )
                )


            is AlertError -> {

                dispatchAction(AlertError(action.error))

                // Navigates up only when showNotFound returns a non-null result.
                lifecycleScope.launch { showNotFound()?.let { navigateUp() } }

            }


        }


    }

    companion object {

        const val defaultValue = 0
    }





    /**
     * The fields are cleared after cancel and shutdown so the destroyed fragment leaves no
     * references behind.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Release the scanner's pending future and executor
        c_2.k?.cancel(true)
        c_2.k = null

        c_2.h?.shutdown()
        c_2.h = null

        c_2.i = null
        c_2.j = null

    }


}
