/*
 * Shows the menu screen: category tabs over a pager of product pages, a branch selector, an
 * optional support button and a cart-total bar that slides in and out. setupViews starts the
 * optional chat and recording services, asks the view model for the store and the cart, and wires
 * the click handlers. Loaded data returns through handleAction. A category result builds the pager
 * and tabs. A cart result refills the activity-wide cart list and shows or hides the cart bar.
 * onStart and onStop bracket the screen with menu-visibility actions, and a companion helper is
 * observed only while the view exists.
 */
package com.elmerio.features.menuTheme.menu

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.lifecycle.ObserverAdapter
import data.storage.BranchPrefs
import data.storage.UserSession
import com.badrsystems.lahmetak.R
import com.google.android.material.tabs.TabLayoutMediator
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import com.smartlook.sdk.smartlook.SmartlookBase
import app.network.FragmentAction
import actions.MenuVisibilityAction
import app.network.ResetEvent
import app.network.ResultHelper
import actions.MenuType
import app.di.AppStyles
import app.di.AppUtils
import utils.LayoutUtils
import app.databinding.MenuBinding
import app.setup.analytics.Analytics
import app.support.SupportSdk as ChatServices
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.menu.handlers.CartItemsSuccess
import app.menu.handlers.CategoriesSuccess
import app.menu.handlers.DelayedDataUpdate
import app.menu.handlers.MenuClickHandler
import app.menu.handlers.OpenRequestActivity
import utils.ShapeFactory
import app.listeners.CallbackDispatcher

class MenuFragment : Hilt_MenuFragment<MenuBinding, MenuViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var storeShared: UserSession

    @Inject
    lateinit var branchShared: BranchPrefs

    override val viewModel by viewModels<MenuViewModel>()
    /**
     * Records whether the show transition was the last one applied, so a transition runs only when
     * the cart switches between empty and non-empty.
     */
    var isCartVisible = false
    /**
     * Scoped to the activity, so every fragment of that activity gets the same instance and cart
     * list. It is lazy because requireActivity throws before the fragment is attached.
     */
    val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }
    /**
     * Cache handed to MenuPagerAdapter: the products each page loaded, keyed by the page's menu
     * id, so a recreated page shows them instead of reloading.
     */
    val pageFragments = HashMap<Int, ProductsCategory>()

    companion object {
        // Lives on the class rather than on one fragment, so it outlives any single view.
        val resultHelper = ResultHelper<Any>()

        /** Whether the menu's cart holds items; the restaurant host clears it with the cart. */
        val hasCartItems = ResultHelper<Boolean>()
    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is CategoriesSuccess -> {
                // Sorts in place, and it must run before the adapter and the tab strategy are
                // built so both use the same order.
                action.categories.sortWith(CategoryComparator)
                // With no view (binding null), the categories are dropped and no pager is built.
                binding?.let {
                    val primaryColor = LayoutUtils.primaryColor
                    it.tabLayout.setSelectedTabIndicatorColor(primaryColor)
                    it.tabLayout.setTabTextColors(
                        LayoutUtils.getColor(
                            R.color.default_text_color,
                            it.tabLayout
                        ), LayoutUtils.primaryColor
                    )
                    val adapter = MenuPagerAdapter(this, action.categories, pageFragments)
                    it.viewPager.adapter = adapter
                    it.viewPager.offscreenPageLimit = 2
                    // The pager neither saves nor restores its own state, so a rebuilt view starts
                    // from the newly created adapter, and loaded products come back through
                    // pageFragments.
                    it.viewPager.isSaveEnabled = false
                    // attach must follow the adapter assignment, because the mediator needs the
                    // pager's adapter to create one tab per page.
                    TabLayoutMediator(it.tabLayout, it.viewPager, CategoryTabStrategy(10, action.categories, this)).attach()
                }
            }

            is CartItemsSuccess -> {
                // Replaces the contents of the same list object rather than assigning a new one. A
                // null product list leaves it empty, which hides the cart bar below.
                sharedViewModel.cartItems.clear()
                sharedViewModel.cartItems.addAll(action.cartItems.products ?: arrayListOf())
                // The second let is not null-safe, so a missing total sets the text to null and
                // clears the previous amount.
                binding?.viewCartTotal?.tvCartTotal?.let { textView ->
                    action.cartItems.cartTotal
                        ?.formatPrice()
                        .let { textView.text = it }
                }

                // Analytics is logged only when the response carries a total.
                action.cartItems.cartTotal?.let {
                    Analytics.logViewCart(it, sharedViewModel.cartItems)
                }
                // Example: loads of 0, 3, 5 and then 0 items apply no transition, then show, then
                // none (only the count text changes), then hide.
                if (sharedViewModel.cartItems.isNotEmpty()) {
                    if (!isCartVisible) {
                        isCartVisible = true
                        binding?.motionLayout?.let {
                            LayoutUtils.setTransition(
                                it,
                                R.id.show_view_cart_total
                            )
                        }
                    }
                    // The count text is refreshed on every non-empty load, even when the bar is
                    // already showing.
                    binding?.viewCartTotal?.tvProductsCount?.text = AppUtils.formatText(
                        languageWords.blocks.header["products_count"],
                        sharedViewModel.cartItems.size
                    )
                } else if (isCartVisible) {
                    isCartVisible = false
                    binding?.motionLayout?.let {
                        LayoutUtils.setTransition(
                            it,
                            R.id.hide_view_cart_total
                        )
                    }
                }
                // Runs in the fragment's lifecycle scope, so it is cancelled when the fragment is
                // destroyed.
                lifecycleScope.launch(block = DelayedDataUpdate(this, null))
            }

            else -> {}
        }
    }

    override fun onStart() {
        super.onStart()
        // Both actions are sent each time the screen becomes visible, with the reset going out
        // first.
        sendAction(ResetEvent, false)
        sendAction(MenuVisibilityAction(MenuType.Menu), false)
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, so the Menu type is in effect only while this fragment is started.
        sendAction(MenuVisibilityAction(MenuType.None), false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MenuBinding {
        val menuBinding = MenuBinding.inflate(inflater, container, false)
        // The words are set on the binding before it is returned, so the layout's bindings have
        // them when the view first renders.
        menuBinding.setLanguageWords(languageWords)
        return menuBinding
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Observer is tied to this fragment's view lifecycle, so the shared companion helper stops
        // delivering once the view is destroyed.
        resultHelper.observe(viewLifecycleOwner, ObserverAdapter(MenuClickHandler(this, 0), 7))
    }

    override fun setupViews() {
        // Each service is set up only when its configuration is present. Absent entries are
        // skipped without error.
        appSetting.run {
            services?.intercom?.let {
                ChatServices.initIntercom(
                    it,
                    activity?.application
                )
            }
            services?.zendesk?.run {
                ChatServices.initZendesk(
                    this,
                    activity?.application
                )
                // The support icon is made visible only here, so it appears only when a Zendesk
                // configuration exists.
                binding?.supportIcon?.let {
                    it.visibility = View.VISIBLE
                    val cornerRadius = LayoutUtils.dpToPx(180f)
                    val primaryColor = LayoutUtils.primaryColor
                    val gradientDrawable =
                        ShapeFactory.createDrawable(0, 0, Color.WHITE, cornerRadius)
                    // A primary colour of 0 is treated as unset and leaves the white fill.
                    if (primaryColor != 0) {
                        gradientDrawable.setColor(ColorStateList.valueOf(primaryColor))
                    }
                    it.background = gradientDrawable
                    // this@MenuFragment is needed because inside this block this is the Zendesk
                    // configuration.
                    AppUtils.setOnClickListener(it, OpenRequestActivity(it, this@MenuFragment))
                }
            }
            services?.smartLook?.let { smartLook ->
                smartLook.apiKey?.run {
                    // A null key is skipped by the safe call, and an empty key is skipped here, so
                    // recording starts only with a non-empty key.
                    if (isNotEmpty()) {
                        SmartlookBase.setupAndStartRecording(smartLook.apiKey)
                    }
                }
            }
        }
        // Starts both requests together, and neither waits for the other.
        viewModel.apply {
            loadStore()
            loadCart()
        }
        binding?.let { viewbinding ->
            val selectedBranch = branchShared.selectedBranch
            // Stays false when no branch is stored, which selects the "choose" fallback below.
            var isItemSet = false
            viewbinding.changeBranchButton.run {
                if (selectedBranch != null) {
                    // Restaurant branches get the pickup label. All other branches get the
                    // delivery label.
                    if (selectedBranch.isRestaurant()) {
                        viewbinding.branchInfoView.setIcon("\uE95F")
                        viewbinding.branchInfoView.setTitle(
                            "${languageWords.pages.checkout["pickup_option"]} - ${selectedBranch.name}"
                        )
                    } else {
                        viewbinding.branchInfoView.setIcon("\uEF32")
                        viewbinding.branchInfoView.setTitle(
                            "${languageWords.pages.checkout["delivery_option"]} - ${selectedBranch.name}"
                        )
                    }
                    setTitle(languageWords.common.elements["edit"])
                    isItemSet = true
                }
                if (!isItemSet) {
                    viewbinding.branchInfoView.setIcon("\uEF32")
                    viewbinding.branchInfoView.setTitle(languageWords.blocks.home["select_the_receiving_method"])
                    setTitle(languageWords.common.elements["choose"])
                }
                LayoutUtils.dpToPx(8f).let {
                    // Unlike the support icon, this colour comes from AppStyles and is passed
                    // through adjustAlpha with 0.7.
                    val backgroundColor = AppUtils.adjustAlpha(
                        0.7f,
                        AppStyles.primaryColor
                    )
                    val gradientDrawable = ShapeFactory.createDrawable(0, 0, Color.WHITE, it)
                    // A result of 0 leaves the white fill.
                    if (backgroundColor != 0) {
                        gradientDrawable.setColor(ColorStateList.valueOf(backgroundColor))
                    }
                    background = gradientDrawable
                    background.alpha = 50 // about 20% opacity
                }

                // this is the button here, because run makes it the receiver.
                AppUtils.setOnClickListener(this, MenuClickHandler(this@MenuFragment, 1))
            }
            viewbinding.viewCartTotal.run {
                AppUtils.setOnClickListener(cartContainer, MenuClickHandler(this@MenuFragment, 2))
                // this is the cart-total binding, handed to the dispatcher along with the
                // fragment.
                AppUtils.setOnClickListener(btnSendOrder, CallbackDispatcher(6, this@MenuFragment, this))
            }
        }
        // Receives what SharedViewModel.setMenuData publishes. The owner is the fragment itself,
        // not its view.
        sharedViewModel.cartEvents.observe(
            this, ObserverAdapter(
                MenuClickHandler(this, 3), 7
            )
        )
    }

    /**
     * Navigates with [actionId] in the nav host [navHostId], or in this screen's own nav host when
     * none is given.
     */
    fun navigateTo(actionId: Int, navHostId: Int? = null) {
        // Navigation.findNavController throws if navHostId does not belong to a view that has a
        // NavController.
        val navController = navHostId?.let { Navigation.findNavController(requireActivity(), it) } ?: findNavController()
        navController.navigate(actionId)
    }

}
