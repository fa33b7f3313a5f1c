/*
 * Lists the special offers passed in the "special_offers" argument and routes each offer
 * interaction. Selecting an offer, asking for a stock notification and tapping a tag go to the
 * fragment's CartViewModel, while dismissing an offer or a tag's sub-product only changes the
 * adapter. Results from the view model come back through handleAction: loaded product details with
 * grouped products open a product group sheet, and a notify-me event is handed to an availability
 * callback built from this fragment. The list is filled once, in onFirstViewCreated, after every
 * callback is set.
 */
package com.elmerio.features.store.cart.subControllers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BaseProductOffersBinding
import app.ui.callbacks.OfferTagProductLambda
import java.util.ArrayList
import javax.inject.Inject
import offers.OfferAdapter
import app.network.FragmentEvent
import app.ralbeZa.OpenNotifyMeSheet
import app.ui.callbacks.AvailabilityNotifyLambda
import args.ArgumentsBuilder
import com.elmerio.features.store.productDetails.subControllers.ProductGroupSheetFragment
import product.ProductDetailsSuccess

@AndroidEntryPoint
class SpecialOfferSheetFragment :
    Hilt_SpecialOfferSheetFragment<BaseProductOffersBinding, CartViewModel>() {

    /**
     * Exposes the same lazily created instance as _viewModel, so the base class and this fragment
     * share one CartViewModel.
     */
    override val viewModel: CartViewModel get() = _viewModel

    @Inject
    lateinit var languageWords: LanguageWords

    private val _viewModel: CartViewModel by viewModels()

    /**
     * A missing or wrongly typed "special_offers" argument yields null, which is later replaced by
     * an empty list.
     */
    private val offerItems by lazy {
        arguments?.getSerializable("special_offers") as? ArrayList<Any>
    }

    /**
     * RecyclerView only allows stable ids to be turned on before the adapter is attached to a
     * list. Doing it at construction keeps it ahead of the attach in onFirstViewCreated.
     */
    private val offersAdapter = OfferAdapter().apply {
        setHasStableIds(true)
    }

    override fun onFirstViewCreated() {
        binding?.product_offers_Rv?.adapter = offersAdapter

        offersAdapter.onOfferSelected = { offer ->
            _viewModel.applyOfferToCart(offer)
        }

        // Dismissing an offer never reaches the view model; the adapter only refreshes that offer.
        offersAdapter.onOfferDismissed = {
            offersAdapter.refreshOffer(it)
        }

        offersAdapter.onAvailabilityNotify = {
            _viewModel.notifyOutOfStock(it)
        }

        offersAdapter.onTagClick = {
             _viewModel.getProductById(it)
        }

        // Removes the sub-product at the given index from the offer, again only inside the
        // adapter.
        offersAdapter.onTagDismiss = { offer ,index ->
            offersAdapter.removeSubProduct(offer,index)
        }

        // A tag of an offer lists the products that carry it
        offersAdapter.onTagSelected = OfferTagProductLambda(this, 0)

        // Runs after every callback is in place. A null argument list becomes an empty one, so the
        // adapter always receives a list.
        offersAdapter.setItems(offerItems ?: ArrayList())
        offersAdapter.isLoaded = true
    }

    /**
     * A tapped product of an offer, loaded: a product group shows its products in the group sheet.
     * An out-of-stock product's notify-me goes to the store host, which opens its sheet.
     */
    override fun handleAction(action: FragmentEvent) {
        when (action) {
            is ProductDetailsSuccess -> action.productDetails.consistedProducts?.takeIf { it.isNotEmpty() }?.let {
                ProductGroupSheetFragment().apply { arguments = ArgumentsBuilder.groupArgs(ArrayList(it), true) }
                    .show(parentFragmentManager, "ProductGroupSheetFragment")
            }
            is OpenNotifyMeSheet -> AvailabilityNotifyLambda(this)(action.productId, action.notifyMe)
            else -> {}
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseProductOffersBinding {
        return  BaseProductOffersBinding.inflate(inflater,container,false)
    }



}
