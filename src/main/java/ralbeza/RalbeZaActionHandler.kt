package ralbeza

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.network.FragmentAction
import app.ralbeZa.AddBookingProductToCart
import app.ralbeZa.NavigateToCheckout
import app.ralbeZa.OnAddOrDeleteFavorites
import app.ralbeZa.OpenNotifyMeSheet
import app.ralbeZa.PostQuickAddToCart
import args.FragmentArgsBuilder
import auth.OpenLogin
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.features.store.notifyMe.NotifyMeSheetFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.CartModel

/**
 * Handles an event a child screen of the store host sends up: cart and favourite requests go to
 * the host's view model, the notify-me and payment sheets open over the host. Other events are
 * ignored.
 */
fun handleAction(action: FragmentAction, fragment: RalbeZaFragment) {
    when (action) {
        is PostQuickAddToCart -> fragment.viewModel.quickAddToCart(action.productId)

        is OnAddOrDeleteFavorites -> {
            // Favourites belong to a signed-in user; without one the login flow opens.
            if (fragment.userShared.isLoggedIn()) {
                fragment.viewModel.addOrDeleteFavorites(action.productId, action.isAddToFavorites)
            } else {
                fragment.findNavController().navigate(OpenLogin)
            }
        }

        is AddBookingProductToCart -> {
            // Booking products need a signed-in user; without one the login flow opens.
            if (fragment.userShared.isLoggedIn()) {
                fragment.viewModel.addBookingProductToCart(action.productId)
            } else {
                fragment.findNavController().navigate(OpenLogin)
            }
        }

        is OpenNotifyMeSheet -> NotifyMeSheetFragment().apply {
            arguments = bundleOf(
                "product_id" to action.productId,
                "option_id" to action.optionId,
                "notify_me" to action.notifyMe,
            )
        }.show(fragment.childFragmentManager, "NotifyMeSheetFragment")

        is NavigateToCheckout -> PaymentSheetFragment().apply {
            arguments = FragmentArgsBuilder.build(action.url, action.withGenerateNewCart, CartModel())
        }.show(fragment.childFragmentManager, "PaymentSheetFragment")

        else -> {}
    }
}
