/*
 * Shows a product's details inside a bottom sheet. It opens the sheet collapsed and then expanded,
 * and reads the "product" argument. It embeds a ProductDetailsFragment built from that product in
 * the sheet's container. Without a product, it pops the navigation back stack instead.
 */
package com.elmerio.features.store.productDetails

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import app.databinding.SheetFragmentProductDetailsDigitalCardsBinding as ProductDetailsDigitalCardsSheetBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.findNavController
import navigation.toBundle

@AndroidEntryPoint
class ProductDetailsDigitalCardsSheetFragment : Hilt_ProductDetailsDigitalCardsSheetFragment<ProductDetailsDigitalCardsSheetBinding, EmptyViewModel>() {

    override val viewModel: EmptyViewModel by viewModels()

    override fun onFirstViewCreated() {
        setCollapsedOnShow()
        setExpandedOnShow()

        val product = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped one.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("product", ProductDetails::class.java)
            } else {
                it.getParcelable<ProductDetails>("product")
            }
        }

        if (product != null){
            // The details fragment is committed only when the parent fragment manager finds
            // nothing under product_details_container.
            if(parentFragmentManager.findFragmentById(R.id.product_details_container) == null) {
                childFragmentManager.commit {
                    // replace swaps out whatever the child fragment manager already holds in that
                    // container.
                    replace(
                        R.id.product_details_container,
                        ProductDetailsFragment().apply { arguments = product.toBundle(true) }
                    )
                }
            }
        }else{
            // Missing arguments or a missing "product" key leave nothing to show, so the sheet
            // leaves the back stack.
            findNavController().popBackStack()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductDetailsDigitalCardsSheetBinding =
        ProductDetailsDigitalCardsSheetBinding.inflate(inflater, container, false)
}
