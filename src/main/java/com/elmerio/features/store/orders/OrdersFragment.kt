/*
 * Shows the user's orders under two tabs, orders and pending, told apart by tab tags true and
 * false. Tab selection, pull-to-refresh and onResume ask OrdersViewModel to load data. Results
 * come back through handleAction: ButtonAction drives the refresh spinner, and the value-wrapper
 * actions are passed to handleValueAlt and handleValueBeta inside lifecycleScope. Login state,
 * read from UserSession, decides whether the login prompt, the empty-state view or neither is
 * shown. Tapping an order with an id navigates to its details.
 */
package com.elmerio.features.store.orders

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.notification.ui.NotificationOrderAdapter
import data.storage.UserSession
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BindingFragment
import com.google.android.material.tabs.TabLayout
import com.elmerio.models.LanguageWords
import com.elmerio.models.Order
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextView
import dagger.hilt.android.AndroidEntryPoint
import app.network.ButtonAction
import app.network.FragmentAction
import app.network.ToolbarTitleAction
import app.di.LayoutSize
import app.di.iconFromCode
import app.di.isNewNavigation
import android.view.ViewGroup.LayoutParams
import extensions.dpToPx
import extensions.getColor
import utils.setTextStyle
import app.databinding.FragmentOrdersBinding
import app.databinding.OrdersBinding
import ik.ValueWrapperSuccessAlt
import ik.ValueWrapperSuccessBeta
import ik.handleValueAlt
import ik.handleValueBeta
import ik.observeOrders
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.OrderDetailsArgs
import androidx.viewbinding.ViewBinding

@AndroidEntryPoint
class OrdersFragment :
    Hilt_OrdersFragment<OrdersBinding, OrdersViewModel>()
{
    // Named apart on the JVM, as getViewModel() is BindingFragment's own function.
    @get:JvmName("ordersViewModel")
    val viewModel by viewModels<OrdersViewModel>()
    internal val ordersAdapter = NotificationOrderAdapter(1)
    internal val pendingOrdersAdapter = NotificationOrderAdapter(1)
    @Inject lateinit var languageWords: LanguageWords

    @Inject lateinit var appData: AppData
    /**
     * Queried on each updateEmptyState and onResume to choose between the login prompt and loading
     * orders.
     */
    @Inject lateinit var userShared: UserSession
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DataBindingUtil.inflate<OrdersBinding>(inflater, R.layout.fragment_orders, container, false).let { binding ->
            val currentLanguageWords = languageWords
            (binding as FragmentOrdersBinding).languageWords = currentLanguageWords
            binding
        }


    override fun getViewModel(): OrdersViewModel = viewModel

    /**
     * Item clicks on both adapters lead to order details. observeOrders runs in lifecycleScope, so
     * it stops when the fragment is destroyed.
     */
    override fun observeViewModel() = super.observeViewModel().also {
        ordersAdapter.setOnItemClick { order -> navigateToOrderDetails(order as Order) }
        pendingOrdersAdapter.setOnItemClick { order -> navigateToOrderDetails(order as Order) }
        lifecycleScope.launch {
            observeOrders()
        }
    }

    /**
     * Builds a single-line, centred, end-ellipsized label that fills its tab, with 16 dp
     * horizontal and 8 dp vertical padding.
     */
    private fun createTabTitle(context: Context, text: String?): ElmerioTextView {
        return ElmerioTextView(context, null).apply {
            id = View.generateViewId()
            this.text = text
            gravity = Gravity.CENTER
            includeFontPadding = false
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setTextColor(getColor(R.color.gray_A1, this))
            setPadding(dpToPx(16f), dpToPx(8f), dpToPx(16f), dpToPx(8f))
            setTextStyle(1)
            layoutParams = LayoutParams(LayoutSize.FILL, LayoutSize.FILL)
        }
    }

    /**
     * Orders without an id are ignored. The details title may be null if the language map lacks
     * the "details" key. The start destination depends on whether the new navigation is active.
     */
    private fun navigateToOrderDetails(order: Order) {
        if (order.id != null) {
            val orderTitle = languageWords.pages.orders["details"]
            navigate(
                R.id.action_global_orderDetails,
                OrderDetailsArgs.create(order.id, orderTitle),
                if (isNewNavigation()) R.id.host_menu_fragment else R.id.nav_host_store
            )
        }
    }

    override fun onFirstViewCreated() {
        binding?.apply {
            tabLayout.apply {
                // The listener is added before the tabs, because TabLayout selects the first tab
                // added to an empty layout. That selection fires onTabSelected, so the orders load
                // and the spinner starts as soon as the view is built.
                addOnTabSelectedListener(onTabSelected(layoutRefreshSwipe))
                // ordersTab
                addTab(newTab().apply {
                    // The tag marks the tab kind: true for orders, false for pending. Both the
                    // refresh listener and the tab listener test for tag == true.
                    tag = true
                    customView = createTabTitle(context, this@OrdersFragment.languageWords.common.titles["orders"])
                })
                addTab(newTab().apply {
                    tag = false
                    customView = createTabTitle(context, this@OrdersFragment.languageWords.common.titles["pending_orders"])
                })
            }

            // orders
            ordersList.apply {
                setHasFixedSize(true)
                setItemViewCacheSize(20)
                layoutManager = LinearLayoutManager(context)
                adapter = ordersAdapter
            }

            // Called with no argument: when logged out it shows the login prompt, and when logged
            // in it hides all three views.
            updateEmptyState()

            btnLogin.setOnClickListener {
                navigate(
                    action = if (isNewNavigation()) R.id.action_global_navigation_profile_main else R.id.action_global_loginFragment,
                    startDestination = if (isNewNavigation()) R.id.host_menu_fragment else R.id.nav_login
                )
            }

            // refresh listener
            layoutRefreshSwipe.setOnRefreshListener {
                // On the orders tab, refresh clears and reloads the orders. On the pending tab it
                // clears the filter and loads all upcoming orders. If no tab is selected, nothing
                // happens.
                tabLayout.getTabAt(tabLayout.selectedTabPosition)?.let { selectedTab ->
                    val isOrders = selectedTab.tag == true
                    if (isOrders) {
                        getViewModel().clearOrders()
                        getViewModel().loadOrders()
                    } else {
                        getViewModel().clearOrdersFilter()
                        getViewModel().loadAllUpcomingOrders()
                    }
                }
            }
        }
    }

    private fun onTabSelected(swipeLayout: SwipeRefreshLayout) = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val isOrders = tab?.tag == true
            // Selecting the orders tab loads all orders; selecting the pending tab loads the
            // upcoming orders.
            if (isOrders) {
                // The spinner is switched on before the load. A later ButtonAction sets it from
                // its isLoading flag.
                updateEmptyState(true)
                swipeLayout.isRefreshing = true
                getViewModel().loadOrders()
            } else {
                updateEmptyState(false)
                swipeLayout.isRefreshing = true
                getViewModel().loadUpcomingOrders()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }

    /**
     * Three outcomes. Logged out: login view and button are shown. Logged in with isOrders true:
     * only the empty-state view is shown. Logged in with false or null: all three are hidden.
     */
    fun updateEmptyState(isOrders: Boolean? = null) {
        if (userShared.isLoggedIn().not()) {
            binding?.apply {
                mustLoginView.visibility = View.VISIBLE
                productCategoryEmptyState.visibility = View.GONE
                btnLogin.visibility = View.VISIBLE
                // The icon is the Orders tab's icon code parsed to Int and passed through
                // iconFromCode. A null anywhere in that chain falls back to the fixed glyph.
                mustLoginView.setIcon(this@OrdersFragment.languageWords.mobileApp.tabs?.find { it.type == ScreenType.Orders }?.icon?.toInt()?.iconFromCode() ?: "\ue9f5")
            }
        } else {
            if (isOrders == true) {
                binding?.apply {
                    productCategoryEmptyState.visibility = View.VISIBLE
                    mustLoginView.visibility = View.GONE
                    btnLogin.visibility = View.GONE
                }
            } else {
                binding?.apply {
                    mustLoginView.visibility = View.GONE
                    productCategoryEmptyState.visibility = View.GONE
                    btnLogin.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Action types other than the three handled here are ignored.
     */
    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {action.apply { binding?.layoutRefreshSwipe?.isRefreshing = isLoading }}
            is ValueWrapperSuccessAlt<*> -> {
                action.apply {
                    lifecycleScope.launch {
                        handleValueAlt(this@OrdersFragment, this@apply)
                    }
                }
            }
            is ValueWrapperSuccessBeta<*> -> {
                action.apply {
                    lifecycleScope.launch {
                        handleValueBeta(this@apply)
                    }
                }
            }
        }
    }

    /**
     * Loads only when logged in and the selected tab's adapter is empty. For example, tab 0 with
     * no rows calls loadOrders, while tab 1 with three rows loads nothing. updateEmptyState() runs
     * in every case.
     */
    override fun onResume() {
        super.onResume()
        with(viewModel) {
            if (userShared.isLoggedIn()) {
                if (ordersAdapter.itemCount == 0 && binding?.tabLayout?.selectedTabPosition == 0)
                    loadOrders()
                else if (pendingOrdersAdapter.itemCount == 0 && binding?.tabLayout?.selectedTabPosition == 1)
                    loadNextOrders()
            }
            updateEmptyState()
        }
    }

    override fun onStart() {
        super.onStart()
        // ifEmpty swaps in the language tabs only when the tab bar's list is empty. A null tab bar
        // leaves the title null, which skips find and sends the plain "orders" title.
        val title = appData.tabBar?.tabs?.ifEmpty { languageWords.mobileApp.tabs }
        title?.find { it.type == ScreenType.Orders }?.let { currentTab ->
            sendAction(ToolbarTitleAction(currentTab.text ?: languageWords.common.titles["orders"]), false)
        } ?: sendAction(ToolbarTitleAction(languageWords.common.titles["orders"]), false)
    }

    companion object {
        private const val DEFAULT_ID = 0
    }
}
