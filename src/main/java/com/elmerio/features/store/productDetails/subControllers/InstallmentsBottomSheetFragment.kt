/*
 * Shows the HTML details of one installment option in a bottom sheet. The sheet's web view is
 * sized to almost the full screen height. The installment is read lazily from the fragment
 * arguments through InstallmentArgGetter. If the installment or its details are null, an empty
 * page is loaded.
 */
package com.elmerio.features.store.productDetails.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import app.di.LayoutSize
import app.address.listeners.getScreenSize
import extensions.dpToPx
import app.databinding.SheetFragmentInstallmentsBinding
import app.fragmentArgs.ElmerioWebViewClient
import extensions.loadHtml

class InstallmentsBottomSheetFragment :
    BaseBottomSheetFragment<SheetFragmentInstallmentsBinding, EmptyViewModel>() {

    override val viewModel by viewModels<EmptyViewModel>()

    /**
     * Resolved on first access, after the arguments are attached. A null result makes the sheet
     * show an empty page.
     */
    private val installment: ProductDetails.ServicesBlocks.Installment? by lazy(app.fragmentArgs.InstallmentArgGetter(this))


    override fun onFirstViewCreated() {
        setupBottomSheet()
        binding?.apply {
            webView.apply {
                // The sheet height is the screen height minus 100dp. For example,
                // 2000px at density 3 gives 2000 - 300 = 1700px.
                val height = getScreenSize().height - 100f.dpToPx
                // The sheet's own params are kept (a bare MarginLayoutParams breaks the sheet's layout).
                layoutParams = layoutParams.apply { width = LayoutSize.FILL; this.height = height }
                webViewClient = ElmerioWebViewClient(this, 0)
                // orEmpty turns a null installment or null details into an empty string, so the
                // web view still loads, with an empty page.
                loadHtml(installment?.details.orEmpty())


            }
        }
    }



    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SheetFragmentInstallmentsBinding =
        SheetFragmentInstallmentsBinding.inflate(inflater, container, false)
}
