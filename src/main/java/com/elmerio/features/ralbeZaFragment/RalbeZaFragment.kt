/*
 * Hosts a bottom navigation bar whose tabs come from app data, with one NavHostFragment per tab
 * kept in the child fragment manager and switched by attaching one and detaching the rest.
 * onCreate registers fragment result listeners that must exist before any result arrives: login
 * actions, cart regeneration, deep links, child actions and tab reset. onFirstViewCreated either
 * shows a maintenance overlay and stops, or builds the menu, creates or reuses the hosts, and
 * wires the selection, reselection and back stack listeners. It then styles the app bar, hooks up
 * the search bar, starts startup work and begins collecting scopes. Scope lists pass through
 * handleScopes, which picks and saves the current scope and may open the branches sheet. The
 * visible tab's NavController lives in a LiveData and is forwarded to the view model, which
 * replaceHostFragment later navigates with.
 */
package com.elmerio.features.ralbeZaFragment

import app.network.FragmentAction
import android.Manifest
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.forEach
import androidx.core.view.forEach
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import bundles.newInstance
import com.badrsystems.lahmetak.R
import com.google.android.material.navigation.NavigationBarView
import com.elmerio.features.ralbeZaFragment.branches.OblaTecFragment
import com.elmerio.models.AppSetting
import com.elmerio.models.LanguageWords
import com.elmerio.models.StoreScope
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.TabBar
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.models.appArchitecture.enums.getFont
import app.resources.FeatureFlags
import app.databinding.RalbeZaBindingBase
import ralbeza.handleAction
import javax.inject.Inject
import kotlinx.coroutines.launch
import spans.CustomTypefaceSpan
import data.storage.CartPrefs
import data.storage.ScopePrefs
import data.storage.UserSession
import app.di.AppStyles
import app.di.IconPosition
import ui.safeGetDrawable
import utils.toPx
import app.ralbeZa.RalbeZaCallback
import app.ralbeZa.RalbeZaResultListener
import app.ralbeZa.MaintenanceInflateListener
import app.ralbeZa.QrCodeNavigation
import app.ralbeZa.RalbeZaStartupTask
import u0.IndexedCallback
import com.elmerio.features.ralbeZaFragment.searchComponents.CustomSearchView
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.features.store.productsCategory.SplashStyler

class RalbeZaFragment : Hilt_RalbeZaFragment<RalbeZaBindingBase, RalbeZaViewModel>() {

    /** The store's scopes, listed by the scopes sheet (OblaTecFragment). */
    private var navIds: ArrayList<StoreScope>? = null

    @Inject
    lateinit var appSetting: AppSetting

    @Inject
    lateinit var appData: AppData

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userShared: UserSession

    @Inject
    lateinit var cartShared: CartPrefs

    @Inject
    lateinit var scopeShared: ScopePrefs

    @Inject
    lateinit var storeSettings: AppSetting

    private val permissions = arrayOf(Manifest.permission.CAMERA)
    /**
     * Registered while the fragment is constructed, because activity result launchers must be
     * registered before the fragment is created. The callback opens the scanner whether or not the
     * permission was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissionsResult ->
            findNavController().navigate(
                R.id.scannerFragment,
                Bundle().apply {
                    // The result map holds Boolean values, so "== true" turns a missing CAMERA
                    // entry into false, as with a cancelled request. The grant result is stored
                    // under "key_is_from_cart".
                    putBoolean("key_is_from_cart", permissionsResult[Manifest.permission.CAMERA] == true)
                },
            )
        }

    override val viewModel: RalbeZaViewModel by viewModels()


override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners on the activity's fragment manager take this fragment as lifecycle owner, so
        // results arrive only while it is at least started, and the listener is dropped when it is
        // destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "login_actions",
            this
        ) { _, bundle ->
            bundle.getSerializable("login_actions")?.let {
                // A result without a serializable under "login_actions" is ignored.
                viewModel.handleLoginActions(it)
            }
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "generate_new_cart",
            this
        ) { _, bundle ->
            refreshCart(forceUpdate = bundle.getBoolean("generate_new_cart"))
        }

        // The link comes as a DeepLinking parcel (AppsFlyerDeepLinkListener), which kind 2 reads.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "deep_linking",
            this,
            RalbeZaResultListener(this, 2)
        )

        // The children send their events as parcels (BaseFragment.sendAction), which kind 3 reads.
        childFragmentManager.setFragmentResultListener("action", this, RalbeZaResultListener(this, 3))

        // This can arrive before the tabs are built, which is why the binding is null-checked and
        // the menu size is tested.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "reset_home_tabs",
            this
        ) { _, _ ->
            binding?.viewBottomNavigation?.let { bottomNavigation ->
                if (bottomNavigation.menu.size() > 0) {
                    // Setting selectedItemId runs the item-selected listener installed in
                    // onFirstViewCreated, which swaps the visible nav host back to the first tab.
                    bottomNavigation.selectedItemId = bottomNavigation.menu.getItem(0).itemId
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RalbeZaBindingBase {
        return RalbeZaBindingBase.inflate(inflater, container, false)
    }

    /**
     * An explicit cartId takes precedence over the saved one. Example: saved "A" and cartId null
     * fetches "A"; saved null and cartId "B" fetches "B". A new cart is created only when both are
     * null.
     */
    fun refreshCart(
        cartId: Any? = null,
        forceUpdate: Boolean = false,
        successMessage: String? = null,
        ignoreError: Boolean = false,
    ) {
        val savedCartId = cartShared.getCart()?.cartId
        if (savedCartId == null && cartId == null) {
            viewModel.createNewCart()
        } else {
            (cartId ?: savedCartId)?.let {
                viewModel.fetchCart(it, forceUpdate, successMessage, ignoreError)
            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onFirstViewCreated() {
        // A null availability counts as unavailable, so only an Active store with availability
        // true leaves maintenance mode.
        val maintenanceMode =
            !(appSetting.storeStatus == AppSetting.MaintenanceType.Active && appSetting.availability == true)

        // Preview builds always skip the overlay and build the tabs.
        if (maintenanceMode && !FeatureFlags.IS_PREVIEW) {
            binding?.hostContainer?.visibility = View.GONE
            // The listener is set before inflate() so that the clickable flag is applied to the
            // inflated view.
            binding?.option?.let { maintenanceStub ->
                // The maintenance overlay swallows touches meant for the views below it
                maintenanceStub.setOnInflateListener { stub, inflated ->
                    inflated.isClickable = true
                    MaintenanceInflateListener().onInflate(stub, inflated)
                }
                // The stub is inflated at most once, even if this method runs again.
                if (!maintenanceStub.isInflated) {
                    maintenanceStub.viewStub?.inflate()
                }
            }
            // In maintenance mode nothing below runs: no tabs, click handlers, startup task or
            // scope collection.
            return
        }


        binding?.viewBottomNavigation?.let { view_bottom_navigation ->

            val ids = arrayListOf<Int>()
            // When the language tabs list exists, languageTabs is that same list, so the tabs
            // added below are appended to languageWords' own list. This makes every tab type
            // findable when icons are re-tinted.
            val languageTabs = languageWords.mobileApp.tabs ?: arrayListOf()
            appData.tabBar?.tabs?.forEach { tab ->
                if (!languageTabs.any { languageTab -> languageTab.type == tab.type }) {
                    languageTabs.add(tab)
                }
            }
            // Colors are held as Long and narrowed with toInt() when applied, so they must fit in
            // 32-bit ARGB.
            val activeTextColor = appData.tabBar?.selectedTabColor ?: Color.BLACK.toLong()
            val inactiveTextColor = appData.tabBar?.unselectedTabColor ?: Color.WHITE.toLong()
            val typeFont: Typeface = getFont(view_bottom_navigation.context, AppStyles.TAB_BAR)
            val textTypeface = CustomTypefaceSpan(typeFont)
            val topBgColor = appData.tabBar?.bg
            binding?.bottomTabsBackground?.setBackgroundColor(topBgColor?.toInt() ?: Color.WHITE)
            // Icons are 16dp for the Default design and 20dp for every other design.
            val iconSize =
                if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) 16F.toPx() else 20F.toPx()
            // Stays 0 when there are no tabs or the first tab's type has no graph, and that 0 is
            // what gets selected at the end.
            var firstTabId = 0
            // Types without a mapped graph skip their tab and add neither a graph id nor a menu
            // item, so ids and menu items stay in step.
            appData.tabBar?.tabs?.filterNotNull()?.forEachIndexed { index, tab ->
                val language = languageWords.mobileApp.tabs?.firstOrNull { it.type == tab.type }
                var tabTitle: SpannableStringBuilder? = null
                // Labels are shown and given the tab bar font only with the Default design; other
                // designs add items with a null title.
                if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Default) {
                    view_bottom_navigation.labelVisibilityMode =
                        NavigationBarView.LABEL_VISIBILITY_LABELED
                    tabTitle = SpannableStringBuilder(language?.text ?: tab.text)
                    tabTitle.setSpan(textTypeface, 0, tabTitle.length, 0)
                }

                // Each branch records the tab's navigation graph resource in ids and yields the
                // menu item id, which must equal that graph's id for the lookups in
                // navHostFragments to match.
                when (tab.type) {
                    ScreenType.Home -> {
                        ids.add(R.navigation.nav_home_page)
                        R.id.nav_home_page
                    }

                    ScreenType.Wishlist -> {
                        ids.add(R.navigation.nav_wishlist)
                        R.id.nav_wishlist
                    }

                    ScreenType.Category -> {
                        ids.add(R.navigation.nav_categories)
                        R.id.nav_categories
                    }

                    ScreenType.Cart -> {
                        ids.add(R.navigation.nav_cart)
                        R.id.nav_cart
                    }

                    ScreenType.Orders -> {
                        ids.add(R.navigation.nav_orders)
                        R.id.nav_orders
                    }

                    ScreenType.Settings -> {
                        ids.add(R.navigation.nav_settings)
                        R.id.nav_settings
                    }

                    ScreenType.Notification -> {
                        ids.add(R.navigation.nav_notifications)
                        R.id.nav_notifications
                    }

                    else -> return@forEachIndexed
                }.also { id ->
                    view_bottom_navigation.menu.add(
                        Menu.NONE,
                        id,
                        Menu.NONE,
                        tabTitle
                    ).apply {
                        // titleCondensed holds the type name and is later used as the key for
                        // finding the tab's icon. A tab with no language entry gets an empty key,
                        // and its icon then resolves to resource 0 when re-tinted.
                        titleCondensed = language?.type?.name ?: language?.text ?: ""
                        icon = view_bottom_navigation.context.safeGetDrawable(
                            resId = tab.icon?.toInt() ?: 0,
                            tintColor = if (index == 0) {
                                if (appData.tabBar?.elementDesign == TabBar.TabBarDesign.Background) Color.WHITE.toLong() else activeTextColor
                            } else inactiveTextColor,
                            sizeDP = iconSize
                        )
                    }
                    if (index == 0) {
                        firstTabId = id
                    }
                    // Checked items take the active color and all other enabled items the inactive
                    // one. Every tab assigns the same lists, so the result does not depend on tab
                    // order.
                    val textColors = ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(activeTextColor.toInt(), inactiveTextColor.toInt())
                    )
                    val iconColors = ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_enabled)),
                        intArrayOf(activeTextColor.toInt(), inactiveTextColor.toInt())
                    )
                    binding?.viewBottomNavigation?.itemTextColor = textColors
                    binding?.viewBottomNavigation?.itemIconTintList = iconColors
                }
            }



            val fragmentManager = childFragmentManager
            // Maps each graph id to the tag of its nav host; the selection handlers look it up by
            // menu item id.
            val navHostFragments = SparseArray<String>()
            val currentNavController = MutableLiveData<NavController>()
            var rootView = ZERO

            // distinct() gives duplicate tab types a single host. Tags are index based, so after
            // recreation findFragmentByTag returns the restored host instead of adding a second
            // one.
            ids.distinct().forEachIndexed { index, id ->
                val tag = "bottomNavigation#$index"
                var navHostFragment = fragmentManager.findFragmentByTag(tag) as NavHostFragment?

                if (navHostFragment == null) {
                    navHostFragment = NavHostFragment.create(id)
                    // commitNow adds the host synchronously, so its navController and graph can be
                    // read on the next line.
                    fragmentManager.commitNow {
                        add(R.id.nav_host_store, navHostFragment, tag)
                    }
                }

                val graphId = navHostFragment.navController.graph.id

                // The first graph becomes the tab that back stack changes return to.
                if (index == ZERO) {
                    rootView = graphId
                }

                navHostFragments.put(graphId, tag)

                // Only the host matching the current selection stays attached and gets a
                // controller; every other host is detached right away.
                if (view_bottom_navigation.selectedItemId == graphId) {
                    currentNavController.value = navHostFragment.navController
                    childFragmentManager.commit {
                        attach(navHostFragment)
                        if (index == ZERO) {
                            setPrimaryNavigationFragment(navHostFragment)
                        }
                    }
                } else {
                    fragmentManager.commitNow {
                        detach(navHostFragment)
                    }
                }
            }

            // selectedTag and isOnFirstFragment are captured by the listeners below and updated on
            // each switch.
            var selectedTag = navHostFragments.get(view_bottom_navigation.selectedItemId)
            val firstFragmentTag = navHostFragments.get(rootView)
            var isOnFirstFragment = selectedTag == firstFragmentTag

            view_bottom_navigation.setOnItemSelectedListener { item ->
                if (childFragmentManager.isStateSaved) return@setOnItemSelectedListener false
                val newlySelectedTag = navHostFragments.get(item.itemId)
                // Selecting the tab already on screen changes nothing; reselection is handled
                // separately.
                if (selectedTag == newlySelectedTag) return@setOnItemSelectedListener false

                // Hard cast, which relies on every menu item id having a host added above.
                val selectedFragment = childFragmentManager.findFragmentByTag(newlySelectedTag) as NavHostFragment
                childFragmentManager.commit {
                    attach(selectedFragment)
                    setPrimaryNavigationFragment(selectedFragment)
                    // Every other host is detached in the same transaction, so exactly one host is
                    // attached afterwards.
                    navHostFragments.forEach { _, tag ->
                        if (tag != newlySelectedTag) {
                            childFragmentManager.findFragmentByTag(tag)?.let { detach(it) }
                        }
                    }
                }

                // Re-tint every tab icon so that only the newly selected one uses the active color
                view_bottom_navigation.menu.forEach { menuItem ->
                    val menuTab = languageTabs.firstOrNull { it.type?.name == menuItem.titleCondensed }
                    menuItem.icon = view_bottom_navigation.context.safeGetDrawable(
                        resId = menuTab?.icon?.toInt() ?: 0,
                        tintColor = if (menuItem.itemId == item.itemId) activeTextColor else inactiveTextColor,
                        sizeDP = iconSize
                    )
                }

                selectedTag = newlySelectedTag
                // Kept in step for the back stack listener, which uses it to decide whether to
                // jump back to the first tab.
                isOnFirstFragment = selectedTag == firstFragmentTag
                currentNavController.value = selectedFragment.navController
                true
            }

            // Reselecting a tab pops its stack to the graph's start destination; false keeps the
            // start destination itself.
            view_bottom_navigation.setOnItemReselectedListener { item ->
                (fragmentManager.findFragmentByTag(navHostFragments.get(item.itemId)) as NavHostFragment?)
                    ?.navController
                    ?.let { navController ->
                        navController.popBackStack(navController.graph.startDestinationId, false)
                    }
            }

            childFragmentManager.addOnBackStackChangedListener {
                // When another tab is shown and the first host is detached, selecting rootView
                // runs the item-selected listener and switches back to the first tab.
                if (!isOnFirstFragment && childFragmentManager.findFragmentByTag(firstFragmentTag)?.isDetached == true) {
                    view_bottom_navigation.selectedItemId = rootView
                }
                currentNavController.value?.let { navController ->
                    if (navController.currentDestination == null) {
                        // A controller with no current destination is navigated to its graph id to
                        // show the start destination again.
                        navController.navigate(navController.graph.id)
                    }
                }
            }
            // Observed with the fragment as owner; each new controller reaches the view model,
            // which replaceHostFragment navigates with.
            currentNavController.observe(this) { navController ->
                viewModel.onNavControllerChanged(navController)
            }


            // If the first tab is already selected, the listener returns false and no transaction
            // runs.
            view_bottom_navigation.selectedItemId = firstTabId
            // The background view is told how many items the menu holds, which may be fewer than
            // the tabs in app data.
            binding?.bottomTabsBackground?.setTabsSize(view_bottom_navigation.menu.size())
        }

        binding?.apply {

            appData.appBar?.let { navBar ->
                appBarLayout.setBackgroundColor((navBar.bg ?: 0xFFFFFFFFL).toInt())
                headerLayout.setBackgroundColor((navBar.bg ?: 0xFFFFFFFFL).toInt())

                // The store name takes the app bar's icon color, and white when none is set.
                tvStoreName.setTextColor(navBar.iconsColor?.toInt() ?: Color.WHITE)


            }
        }
        binding?.categoriesAndSearchView?.apply {
            onSearchTextChanged = { text -> searchProducts(text) }
            onGetMoreProductsClicked = { _ -> findViewById<CustomSearchView>(R.id.custom_search_view)?.let { openSearchProducts(it) } }
            onProductClicked = RalbeZaCallback(this@RalbeZaFragment, 4)
            // Runs in lifecycleScope, so the navigation work is cancelled if the fragment is
            // destroyed.
            onQrCodeClicked = { lifecycleScope.launch { QrCodeNavigation(this@RalbeZaFragment, null).invokeSuspend(Unit) } }
            onnTabSelected = { category, position -> IndexedCallback(this@RalbeZaFragment, 11).invoke(category, position) }
        }
        binding?.btnNotifications?.setOnClickListener(RalbeZaCallback(this, 7)::onCardClick)
        // Share (the article on screen) and download (the invoice on screen) go to the tab's screen.
        binding?.btnShare?.setOnClickListener(RalbeZaCallback(this, 2)::onCardClick)
        binding?.btnDownload?.setOnClickListener(RalbeZaCallback(this, 3)::onCardClick)
        // The startup work (cart, store, support tools, bank offers) runs spread out in time.
        lifecycleScope.launch { RalbeZaStartupTask(this@RalbeZaFragment)(this) }
        viewModel.loadUser()
        lifecycleScope.launch {
            // Collected for the fragment's lifetime; events other than AllScopes are ignored here.
            viewModel.uiEvent.collect { event ->
                if (event is RalbeZaScopeState.AllScopes) {
                    handleScopes(event.scopes)
                }
            }
        }
    }

    fun handleScopes(scopes: ArrayList<StoreScope>?) {
        // Worked case: saved scope id 5 and type X, new list containing that pair, so that fresh
        // entry is saved again. If the pair is gone and the method is not POPUP, the entry marked
        // selected is used instead.
        var currentScope = scopeShared.getScope()
        val scope = scopes?.find { it.isSelected }
        val savedScope = scopes?.find { it.id == currentScope?.id && it.type == currentScope?.type }
        currentScope = if (currentScope == null) scope else savedScope
        // The popup method applies only when no scope could be resolved; it then leaves the scope
        // unset so the user has to pick one.
        val isPopup = appSetting.stockManagement?.browseProductScopeMethod == AppSetting.ProductScopeMethod.POPUP && currentScope == null
        currentScope = currentScope ?: if (isPopup) null else scope
        // Only a non-null scope is saved, so an unresolved scope keeps the previous saved value.
        currentScope?.let { scopeShared.saveScope(it) }
        // Kept for navigateToBranches, which hands this list to the sheet.
        navIds = scopes
        if (scopes != null) {
            binding?.titleView?.apply {
                // Shown only when there is a choice (more than one scope) and stock management is
                // enabled.
                visibility = if (scopes.size > 1 && appSetting.stockManagement?.isEnabled == true) View.VISIBLE else View.GONE
                setTitle(currentScope?.name ?: "")
                setIconPosition(IconPosition.END)
                // The tap reuses isPopup as the mandatory flag and the scope resolved in this
                // call, not any scope chosen later.
                setOnClickListener { navigateToBranches(isPopup, currentScope) }
            }
            if (scopes.size > 1) {
                // Both checks can pass together; the sheet is requested only once.
                if (currentScope == null) navigateToBranches(true, null)
                else if (isPopup) navigateToBranches(true, currentScope)
            }
        }
    }

    /**
     * Child screen results and view model events both end in the same handleAction in the ralbeza
     * package.
     */
    fun onAction(action: FragmentAction) = handleAction(action, this)

    /** The view model's events go to the same dispatcher as the child screens' ones. */
    override fun handleAction(action: FragmentAction) = onAction(action)

    /** Loads the store's categories again, bypassing the cache. */
    fun reloadStore() = viewModel.getCategories(true)

    /** Sends [action] (a deep link to open) through the view model to this screen's event handling. */
    fun navigate(action: FragmentAction) = viewModel.dispatchDelegate(action)



    /** Whether the device screen is narrower than 360dp. */
    fun isSmallScreen(): Boolean = SplashStyler.isSmallScreen()

    /** Searches the products for [query], as the top bar's search does. */
    fun searchProducts(query: String) = RalbeZaCallback(this, 6).invoke(query)

    /** Opens the products list of the search typed in [searchView], as the top bar's "more" does. */
    fun openSearchProducts(searchView: CustomSearchView) =
        RalbeZaCallback(this, 5).invoke(searchView.binding.inputText.text.toString())

    /**
     * Opens, in the tab on screen, the products of [item] when it is a custom design category; a
     * custom design's other items (its famous brands) open nothing.
     */
    fun replaceHostFragment(item: Any) {
        // Items other than CustomCategory return silently.
        val category = item as? CustomCategoriesModel.CustomCategory ?: return
        // With no controller yet reported by the observer, nothing is opened.
        viewModel.currentNavController?.navigate(
            R.id.action_global_productsCategoryFragment,
            Bundle().apply { putString("item_id", category.id?.toString()) },
        )
    }

    /** The scope selector's tap (ActionClickListener kind 0): the branches sheet, mandatory or not. */
    fun handleActions(isMandatory: Boolean, selectedScope: StoreScope?) = navigateToBranches(isMandatory, selectedScope)

    /**
     * A new sheet is shown on each call.
     */
    private fun navigateToBranches(isMandatory: Boolean, selectedScope: StoreScope?) {
        OblaTecFragment()
            .apply {
                // The chosen scope goes to the view model's saveScope rather than being saved
                // here.
                onScopeSelected = { storeScope -> this@RalbeZaFragment.viewModel.saveScope(storeScope) }
                // Passes the negated mandatory flag, the last scope list, and only whether a scope
                // is selected, not the scope itself.
                arguments = newInstance(!isMandatory, navIds, selectedScope != null, false)
            }
            .show(childFragmentManager, "OblaTecFragment")
    }

    /**
     * Index of the first nav host, whose graph becomes rootView.
     */
    private companion object { const val ZERO = 0 }
}
