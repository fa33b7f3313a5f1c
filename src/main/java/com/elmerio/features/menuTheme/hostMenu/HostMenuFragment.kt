/*
 * Hosts the menu screen's app bar and routes UI actions to it through one dispatcher,
 * handleAction. Actions reach it from three places: child fragments post results under "action",
 * the payment sheet's listener forwards them, and a "get_product_details" saved-state entry is
 * passed on through NavigationUtils. Each action either changes app-bar views, starts cart work in
 * HostMenuViewModel, or navigates. setupViews runs first and decides between the store UI and a
 * maintenance screen. Every view access goes through the nullable binding, so actions that arrive
 * without a view change nothing.
 */
package com.elmerio.features.menuTheme.hostMenu

import app.network.ButtonAction
import app.network.FragmentAction
import actions.LogoAction
import actions.MenuType
import actions.MenuVisibilityAction
import app.network.TitleAction
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import auth.OpenLogin
import navigation.NavControllerFinder
import app.databinding.FragmentHostMenuBinding
import com.badrsystems.lahmetak.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.CartModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.AppData
import app.resources.FeatureFlags as BuildConfig
import dagger.hilt.android.AndroidEntryPoint
import events.CartCleared
import extensions.dpToPx
import extensions.loadImage
import extensions.primaryColor
import app.ralbeZa.AddBookingProductToCart
import app.hostmenu.actions.MenuClickHandler
import hostmenu.CartRefreshAction
import hostmenu.ClearCartAction
import app.hostmenu.actions.NavigateToCheckout
import app.hostmenu.actions.OrderDetailsNavigator
import app.ralbeZa.PostQuickAddToCart
import utils.ShapeFactory
import javax.inject.Inject
import jh.FragmentEvents
import args.FragmentArgsBuilder
import data.storage.CartPrefs as CartShared
import data.storage.UserSession as UserShared
import utils.isRtl
import utils.setClickListener

@AndroidEntryPoint
class HostMenuFragment : Hilt_HostMenuFragment<FragmentHostMenuBinding, HostMenuViewModel>() {

    @Inject
    lateinit var settings : AppSetting

    @Inject
    lateinit var appData : AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserShared

    @Inject
    lateinit var cartShared: CartShared

    /**
     * Scoped to this fragment by viewModels(), so cart and store loads last as long as the
     * fragment, not just its view.
     */
    private val hostMenuViewModel: HostMenuViewModel by viewModels()

    override val viewModel: HostMenuViewModel get() = hostMenuViewModel

    /**
     * Nullable view binding, so each `?.` below skips the update once the view is gone instead of
     * throwing.
     */
    private val dataBinding: FragmentHostMenuBinding? get() = binding

    override fun handleAction(action: FragmentAction) {
        // Each branch handles one action type, and the final else ignores the rest, so new action
        // types need their own branch here.
        when (action) {
            is ButtonAction -> {
                // ButtonAction toggles the loading indicator only. Its isLoading flag maps to
                // VISIBLE or GONE.
                dataBinding?.progressIndicator?.visibility = if (action.isLoading) View.VISIBLE else View.GONE

            }

            is LogoAction -> {
                // Logo and title share one slot: exactly one of tvTile and ivLogo is visible after
                // either action.
                dataBinding?.tvTile?.visibility = View.GONE
                dataBinding?.ivLogo?.run {
                    visibility = View.VISIBLE
                    loadImage(
                        appData.appBar?.logo.toString()
                    )
                }
            }

            is TitleAction -> {
                dataBinding?.ivLogo?.run {
                    visibility = View.GONE
                }
                dataBinding?.tvTile?.run {
                    visibility = View.VISIBLE
                    text = action.title
                }
            }

            is MenuVisibilityAction -> {
                // For MenuType.Menu, search and settings show and back hides. Every other menu
                // type gets the reverse, so back is the only app-bar button shown.
                dataBinding?.btnSearch?.visibility =
                    if (action.menuType == MenuType.Menu) View.VISIBLE else View.GONE
                dataBinding?.btnSettings?.visibility =
                    if (action.menuType == MenuType.Menu) View.VISIBLE else View.GONE
                dataBinding?.btnBack?.visibility = if (action.menuType == MenuType.Menu) View.GONE else View.VISIBLE
            }

            is CartRefreshAction -> hostMenuViewModel.getCartDetails()

            is NavigateToCheckout -> {
                // A new sheet is built for each checkout and shown in the child manager, so its
                // results stay with this fragment. An empty CartModel is passed with the URL and
                // the new-cart flag.
                PaymentSheetFragment().apply {
                    arguments = FragmentArgsBuilder.build(action.url, action.withGenerateNewCart, CartModel())
                    // Actions raised inside the payment sheet are fed back into this fragment's
                    // handleAction, so the sheet can trigger cart or navigation handling here.
                    listener = {
                        this@HostMenuFragment.handleAction(it)
                    }
                    orderDetailsNavigator = OrderDetailsNavigator(this@HostMenuFragment)
                }.show(childFragmentManager, "PaymentSheetFragment")
            }

            is AddBookingProductToCart -> {
                // A guest is sent to login through the activity's nav host, and nothing is added
                // to the cart.
                if (userShared.isLoggedIn()) {
                    hostMenuViewModel.addBookingProductToCart(action.productId)
                }else{
                    NavControllerFinder.find(R.id.nav_host_activity, requireActivity()).navigate(OpenLogin)
                }
            }

            is ClearCartAction -> {
                // Runs in order: local cart storage is cleared first, then the CartCleared event
                // is sent, then the menu's hasCartItems is set to false.
                cartShared.clearCart()
                sendAction(CartCleared, false)
                MenuFragment.hasCartItems.setResult(false)
            }

            is PostQuickAddToCart -> hostMenuViewModel.quickAddToCart(action.productId)

            // A changed mobile or email confirmed by its code (the settings' verification): its steps
            // close and the profile opens anew, loading the changed contact.
            FragmentEvents.CLOSE -> NavControllerFinder.find(R.id.host_menu_fragment, requireActivity()).run {
                // With inclusive true, the profile entry itself is popped along with everything
                // above it, so the navigate after it builds a new profile screen.
                popBackStack(R.id.profileFragment, true)
                navigate(R.id.action_global_profileFragment)
            }

            else -> {}
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Child fragments report actions as a result under "action". These are routed through
        // the same handleAction dispatch.
        childFragmentManager.setFragmentResultListener(
            "action",
            this
        ) { _, result ->
            (result["action"] as? FragmentAction)?.let(::handleAction)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHostMenuBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()
        // Observed on the current back-stack entry's saved state with viewLifecycleOwner, so it
        // stops when the view is destroyed. If there is no current entry, nothing is observed.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<ActionDate>("get_product_details")
            ?.observe(viewLifecycleOwner) { actionData ->
                NavigationUtils.performAction(actionData, isFromTabs = true, ::sendAction, ::handleAction)
            }
    }

    override fun setupViews() {
        // Because && binds tighter than ||, this reads (Active && availability) || preview. A
        // preview build therefore always shows the store, even with storeStatus set to
        // maintenance.
        if (settings.storeStatus == AppSetting.MaintenanceType.Active && settings.availability == true  || BuildConfig.IS_PREVIEW){
            hostMenuViewModel.loadStore()
            dataBinding?.apply {
                progressIndicator.apply {
                    setIndicatorColor(primaryColor())
                }

                // App Bar
                appData.appBar?.apply {
                    // The fallback 0xFFFFFFFF is a Long. toInt keeps its 32 bits, which is -1,
                    // opaque white as an ARGB colour.
                    appBarLayout.setBackgroundColor((bg ?: 0xFFFFFFFF).toInt())
                    toolbar.setBackgroundColor((bg ?: 0xFFFFFFFF).toInt())
                    // Title and back button share iconsColor and fall back to white when it is
                    // null.
                    tvTile.setTextColor(iconsColor?.toInt() ?: Color.WHITE)
                    btnBack.setTextColor(iconsColor?.toInt() ?: Color.WHITE)
                    // Picks one of two fixed characters for the back button depending on whether
                    // the layout is right-to-left.
                    btnBack.text = if (isRtl()) "\ue945" else "\ue943"
                }
                // Each button gets its own MenuClickHandler, told apart only by the index passed
                // with the fragment.
                setClickListener(btnSearch, MenuClickHandler(this@HostMenuFragment, 1))
                setClickListener(btnSettings, MenuClickHandler(this@HostMenuFragment, 2))
                setClickListener(btnBack, MenuClickHandler(this@HostMenuFragment, 3))
            }
        }else{
            dataBinding?.apply {
                maintenanceLayout.apply {
                    ivStoreLogo.setImageResource(R.mipmap.ic_store_logo)
                    ivMaintenance.setImageResource(R.drawable.ic_maintenance)
                    btnSocial.text = languageWords.blocks.footer["social"]
                    // The drawable gets an 8dp corner radius. A primaryColor of 0 skips the tint
                    // and leaves the drawable's own fill.
                    val radius = 8f.dpToPx()
                    val color = primaryColor()
                    val drawable = ShapeFactory.createDrawable(0, 0, -1, radius)
                    if (color != 0) {
                        drawable.setColor(ColorStateList.valueOf(color))
                    }
                    btnSocial.background = drawable
                    btnSocial.setOnClickListener { }

                    // A null maintenance block leaves both texts empty, not unset.
                    tvTitle.text = settings.maintenance?.title ?: ""
                    tvMessage.text = settings.maintenance?.message ?: ""
                }
                // The store UI is hidden and the maintenance layout takes its place. loadStore is
                // never called on this branch.
                mainView.visibility = View.GONE
                maintenanceLayout.root.visibility = View.VISIBLE
            }
        }

    }
    companion object {
        const val DEFAULT_STATE = 0
    }
}
