package com.elmerio.features.ralbeZaFragment

import com.elmerio.data.storage.BankOffersShared
import data.storage.AppSchemaStore
import data.storage.CartPrefs
import data.storage.CategoriesPrefs
import data.storage.ScopePrefs
import data.storage.UserSession
import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import repository.AuthRepository
import app.cart.CartRepository
import repository.DeepLinkRepository
import repository.ProductsRepository
import javax.inject.Inject
import androidx.navigation.NavController
import app.network.AlertError
import app.network.AlertSuccess
import app.network.FragmentAction
import app.ralbeZa.NavigateFromDeepLinking
import app.ralbeZa.OnGetCategories
import app.ralbeZa.CartResponseHandler
import app.ralbeZa.RalbeZaCallback2
import app.ralbeZa.RalbeZaUserCheck
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.DeepLinking
import com.elmerio.models.StoreScope
import java.io.Serializable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@HiltViewModel
class RalbeZaViewModel @Inject constructor(
  val storeRepository: DeepLinkRepository,
  val authRepository: AuthRepository,
  val cartRepository: CartRepository,
  val cartIdShared: CartPrefs,
  val userShared: UserSession,
  val categoriesShared: CategoriesPrefs,
  val productsRepository: ProductsRepository,
  val bankOffersShared: BankOffersShared
) : BaseViewModel() {
  /**
   * Replaces the stored cart on success and clears it on failure.
   */
  fun loadData() {
    launchFlow(cartRepository.getCart(), { it.data?.id?.let(cartIdShared::setCartId) }, { cartIdShared.clearCart() })
  }

  private val uiEventFlow = MutableSharedFlow<RalbeZaScopeState>(replay = 1)

  /** The host's scope events; the latest one is replayed to a new collector. */
  val uiEvent: SharedFlow<RalbeZaScopeState> = uiEventFlow

  /** The nav controller of the tab on screen, for the toolbar. */
  var currentNavController: NavController? = null
    private set

  /** A login finished: the cart is reloaded and a pending action is sent to the screen. */
  fun handleLoginActions(action: Serializable) {
    loadData()
    if (action is FragmentAction) dispatchDelegate(action)
  }

  /** Sends the screen the link [link] to open. */
  fun handleDeepLinks(link: String) {
    dispatchDelegate(NavigateFromDeepLinking(DeepLinking(url = link)))
  }

  /** Creates a cart (GET cart/generate), saves it, then reads its status. */
  fun createNewCart() {
    launchFlow(cartRepository.getCartId(), { response ->
      response.data?.let(cartIdShared::saveCart)
      checkCartStatus(false)
    }, { cartIdShared.clearCart() })
  }

  /**
   * Fetches the cart [cartId] (GET cart/{cart}), [forceUpdate] bypassing the cache, saves its id
   * and reads its status, which opens checkout when [forceUpdate] is set and the status leads
   * there; [successMessage] is shown on success, and [ignoreError] keeps a failure silent. A failed
   * cart is cleared.
   */
  fun fetchCart(cartId: Any, forceUpdate: Boolean, successMessage: String?, ignoreError: Boolean) {
    launchFlow(cartRepository.getCart(cartId as? Number ?: cartIdShared.getCartId(), forceUpdate), { response ->
      response.data?.id?.let(cartIdShared::setCartId)
      successMessage?.let { dispatchAction(AlertSuccess(it)) }
      checkCartStatus(forceUpdate)
    }, { error ->
      cartIdShared.clearCart()
      if (!ignoreError) dispatchAction(AlertError(ApplicationError(error.message)))
    })
  }

  /** The user chose [storeScope]: it is saved as the current scope and the cart is reloaded for it. */
  fun saveScope(storeScope: StoreScope) {
    ScopePrefs(userShared.context).saveScope(storeScope)
    loadData()
  }

  /** The tab on screen changed to the one of [navController]. */
  fun onNavControllerChanged(navController: NavController) {
    currentNavController = navController
  }

  /** Adds one piece of the product [productId] to the cart (POST cart/{cart}/item/{id}/quick-add). */
  fun quickAddToCart(productId: Long) {
    launchFlow(cartRepository.quickAddToCart(productId), {})
  }

  /**
   * Books the product [productId] in a new cart (GET cart/booking/product/{id}), whose checkout
   * then opens ([RalbeZaCallback2] kind 2).
   */
  fun addBookingProductToCart(productId: Long) {
    launchFlow(productsRepository.addBookingProductToCart(productId), RalbeZaCallback2(this, 2))
  }

  /** Adds the product [productId] to the favourites, or removes it (products/favorites/{id}). */
  fun addOrDeleteFavorites(productId: Long, isAddToFavorites: Boolean) {
    launchFlow(
      if (isAddToFavorites) productsRepository.addToFavorites(productId) else productsRepository.removeFromFavorites(productId),
      {}
    )
  }

  /** Sends [event] to the screen, as [dispatchDelegate] does. */
  fun sendEvent(event: FragmentAction) = dispatchDelegate(event)

  /** Loads the store's scopes, as after the cart's status was read. */
  fun getScopes() = loadScopes()

  /**
   * Loads the signed-in user (GET auth/user) and saves it; a user without a usable mobile number
   * is asked for one ([RalbeZaUserCheck] sends CompletePhoneNumber). A guest loads nothing.
   */
  fun loadUser() {
    if (userShared.isLoggedIn()) launchFlow(authRepository.fetchUser(false), RalbeZaUserCheck(this))
  }

  /**
   * Loads the store's categories ([forceRefresh] bypassing the cache), saves them and sends them
   * to the screen as [OnGetCategories].
   */
  fun getCategories(forceRefresh: Boolean) {
    launchFlow(storeRepository.loadStore(forceRefresh), { response ->
      val categories = response.data ?: arrayListOf()
      categoriesShared.saveCategories(categories)
      dispatchDelegate(OnGetCategories(categories))
    })
  }

  /**
   * Resolves the encoded id of [link] (POST decode-id), then sends the screen the link with the
   * id it stands for to open.
   */
  fun getDeepLinkDetails(link: DeepLinking) {
    launchFlow(storeRepository.decodeId(link.decodeId), { response ->
      val id = response.data?.get("id")?.takeUnless { it.isJsonNull }?.asLong
      dispatchDelegate(NavigateFromDeepLinking(link.copy(id = id ?: link.id)))
    })
  }

  /** Loads the store's settings again (GET mobile-app/schema) and saves the schema. */
  fun reloadStoreSettings() {
    launchFlow(storeRepository.getStoreInfo(), { response ->
      response.data?.let(AppSchemaStore(userShared.context)::setSchema)
    })
  }

  /**
   * Reads the stored cart's status (GET cart/{cart}/status): [CartResponseHandler] opens checkout
   * ([forceCheckout] set and the status leading there), resets an inactive cart, or else loads the
   * scopes and the categories.
   */
  private fun checkCartStatus(forceCheckout: Boolean) {
    launchFlow(cartRepository.getCartStatus(), CartResponseHandler(forceCheckout, null, this))
  }

  /** Loads the store's scopes (GET scopes) and sends them as [RalbeZaScopeState.AllScopes]. */
  private fun loadScopes() {
    launchFlow(storeRepository.getScopes(), { uiEventFlow.tryEmit(RalbeZaScopeState.AllScopes(it.data?.scopes)) })
  }
}
