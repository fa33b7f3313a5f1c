/*
 * Starts the restaurant host screen and reacts to actions its child fragments send back. On the
 * first view it checks whether the stored cart should be assigned to the user, sends a store load,
 * asks the view model for language words and payment methods, and then loads either the stored
 * cart by id or a default cart. Child results that carry a FragmentAction under "action" pass
 * through handleAction, which clears the chosen branch and goes back to branch selection, assigns
 * the cart, or reloads it.
 */
package com.elmerio.features.hostRestaurantFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.preference.PreferenceManager
import bi.StoreLoadAction
import data.storage.BranchPrefs
import data.storage.CartPrefs
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.network.FragmentAction
import app.databinding.FragmentHostRestaurantBinding
import javax.inject.Inject
import ph.CartCheckAction
import ph.ClearBranchAction
import ph.ReloadCartAction

@AndroidEntryPoint
class HostRestaurantFragment : Hilt_HostRestaurantFragment<FragmentHostRestaurantBinding, MainRestaurantViewModel>() {
   @Inject lateinit var branchShared: BranchPrefs
   @Inject lateinit var cartShared: CartPrefs
  override val viewModel by viewModels<MainRestaurantViewModel>()


  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentHostRestaurantBinding {
    return FragmentHostRestaurantBinding.inflate(inflater, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The listener is set in onCreate so that it is tied to this fragment's lifecycle and is in
    // place before any child posts a result; only results sent with the request key "action"
    // arrive here.
    childFragmentManager.setFragmentResultListener("action", this) { requestKey, bundle ->
      resultReceived(bundle)
    }
  }

  override fun onFirstViewCreated() {

    // This runs before the cart loads below are started, so it checks the cart that is already
    // stored.
    handleAction(CartCheckAction)

    sendMainAction(StoreLoadAction)

    viewModel.getData()
    viewModel.paymentMethods()


    // A stored cart id is refreshed by that id, for example loadCartById(42); with no stored cart
    // or id, a default cart is generated instead.
    val cartId = cartShared.getCart()?.cartId

    if (cartId == null){
      viewModel.loadCart()
    } else {
      viewModel.loadCartById(cartId)
    }
  }

  /**
   * A bundle whose "action" value is missing or is not a FragmentAction is ignored.
   */
  private fun resultReceived(result: Bundle){
    (result["action"] as? FragmentAction)?.let{
      handleAction(it)
    }
  }

  override fun handleAction(action: FragmentAction) {
    when (action) {
      is ClearBranchAction -> {
        // Forget the chosen branch, then go back to branch selection
        val context = branchShared.context

        // The key is removed from the default shared preferences; apply changes the in-memory
        // value at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context)
          .edit()
          .remove("selected_branch")
          .apply()

        navigateTo(R.id.action_hostMenuFragment_to_hostBranchesFragment_without_pop_back_stack, containerId = R.id.nav_host_restaurant)
      }
      is CartCheckAction -> viewModel.run {
        val cart = cartIdShared.getCart()

        val cartId = cartIdShared.getCartId()
        // Only a cart not yet assigned to a user is assigned to them, and only once the user is
        // logged in.
        if (cart?.assign == false && userShared.isLoggedIn)
          // A null cart makes cart?.assign null rather than false, so there is nothing to assign;
          // the success callback does nothing.
          launchFlow(cartRepository.assignCart(cartId), {}, { cartIdShared.saveCart(cart) })
      }

      is ReloadCartAction -> viewModel.loadCart()
    }
  }
}
