/*
 * Builds the settings screen, a single RecyclerView driven by ProfileAdapter that is filled with
 * store-about entries, the current user, languages and currencies. Store-about data and user data
 * are requested when the view is created, and the results come back as FragmentAction objects
 * handled in handleAction. Adapter clicks go to small action objects that are handed this
 * fragment. Both a language-load success and the "user_login_successful" fragment result run
 * persistSettings and then restart the app at the splash screen.
 */
package com.elmerio.features.store.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBinding
import com.badrsystems.lahmetak.R
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.settings.subControllers.SettingsOptionsSheetFragment
import com.elmerio.models.Currency
import com.elmerio.models.LanguageWords
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.SchemaModel
import com.elmerio.models.appArchitecture.enums.ScreenType
import app.network.ButtonAction
import app.network.FragmentAction
import actions.SettingsTitleAction
import app.viewClickListeners.ProfileAdapter
import app.setup.analytics.Analytics
import callbacks.StoreAboutCallback
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSettingsBinding
import javax.inject.Inject
import app.storage.PreferenceStore
import settings.events.ContactItemAction
import settings.events.SettingsCallback
import settings.events.SettingsNavigationAction
import settings.events.SettingsSheetAction
import settings.events.ThemeMenuAction
import settings.events.OnGetLanguageSuccess
import settings.events.StoreAboutSuccess
import settings.events.UserDataSuccess
import data.storage.AppSchemaStore
import data.storage.CartPrefs
import data.storage.CategoriesPrefs
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.PaymentMethodsPrefs
import data.storage.UserSession

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<FragmentSettingsBinding, SettingsViewModel>() {

    /**
     * Scoped to this fragment, and also reached from the companion's openOptionsSheet through
     * fragment.viewModel.
     */
    override val viewModel: SettingsViewModel by viewModels()

    @Inject lateinit var languageWords: LanguageWords

    @Inject lateinit var userShared: UserSession

    @Inject lateinit var schemaShared: AppSchemaStore

    @Inject lateinit var appData: AppData

    /**
     * Replaced on every StoreAboutSuccess and empty until the first one; openOptionsSheet searches
     * it by type.
     */
    var storeAboutList: ArrayList<StoreAbout> = arrayListOf()

    var supportedList: ArrayList<SchemaModel.Supported> = arrayListOf()
    /**
     * Currencies from schemaShared, loaded into the adapter's currency row in setupViews.
     */
    var schemaItems: ArrayList<Currency> = arrayListOf()


    val settingsAdapter = ProfileAdapter()

    val viewModelClass: SettingsViewModel
        get() = viewModel


    /**
     * Picks the splash navigation action by theme type; both actions use the activity-level
     * nav_host_activity container.
     */
    fun navigateToSplash() {
        if(appData.themeType == AppData.ThemeType.Menu)
            navigateTo(R.id.action_hostRestaurantFragment_to_splashFragment, containerId = R.id.nav_host_activity)
        else
            navigateTo(R.id.action_ralbeZaFragment_to_splashFragment, containerId = R.id.nav_host_activity)

    }

    override fun handleAction(action: FragmentAction) {
        when (action) {
            is ButtonAction -> {
                // Shows the swipe-refresh spinner for as long as the request reports it is
                // loading.
                binding?.swipeRefresh?.isRefreshing = action.isLoading
            }
            is StoreAboutSuccess -> {
                storeAboutList = action.storeAboutList
                settingsAdapter.aboutItems.clear()
                // aboutItems always starts with three empty StoreAbout entries before the server
                // list, so its size is the list size plus 3; for example, 2 entries give size 5.
                settingsAdapter.aboutItems.add(StoreAbout())
                settingsAdapter.aboutItems.add(StoreAbout())
                settingsAdapter.aboutItems.add(StoreAbout())
                settingsAdapter.aboutItems.addAll(storeAboutList)
                // A full redraw, because the item count changes along with the about entries.
                settingsAdapter.notifyDataSetChanged()
            }
            is OnGetLanguageSuccess -> {
                // Settings must be re-saved before the restart, because persistSettings clears and
                // then rebuilds the stored session.
                persistSettings()
                navigateToSplash()
            }
            is UserDataSuccess -> {
                // Only the user changes, but the whole list is still redrawn.
                settingsAdapter.user = action.user
                settingsAdapter.notifyDataSetChanged()
            }
        }
    }


    /**
     * Re-saves the cart, intro flag, language, categories, payment methods, schema, currency and
     * user after userShared.clear(), so these values outlive the session reset before the
     * app returns to the splash screen. Does nothing when the fragment has no context.
     */
    fun persistSettings() {
        context?.let { ctx ->
            // Read the stored settings first, then write them back below
            val preCart = CartPrefs(ctx).getCart()


            val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
            // Reads fall back to defaults when a key is missing: false for the intro and
            // language-changed flags, and true for the first-time flag.
            val isIntro = prefs.getBoolean("is_open_intro_images", false)
            val language = LanguageWordsPrefs(ctx).getLanguageWords()
            val supported = LanguagePrefs(ctx).getLanguage()
            val isLangChanged = PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("is_lang_changed", false)
            val isFirstTime = prefs.getBoolean("is_first_time_177", true)

            val categories = PreferenceStore(ctx).getList(StoreCategory::class.java, "categories_list")
            val paymentMethods = PreferenceStore(ctx).getList(PaymentMethodModel::class.java, "payment_methods")
            val schema = AppSchemaStore(ctx).getSchema()
            val currency = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("current_currency", "SAR") ?: "SAR"
            val symbol = PreferenceManager.getDefaultSharedPreferences(ctx)
                .getString("current_symbol", "SAR") ?: "SAR"

            val user = userShared.getUser()
            val loginModel = userShared.getLoginModel()
            // Everything that should survive is already held in locals, because any read after
            // clear would return defaults.
            userShared.clear()

            // The cart is written back as Gson JSON under "cart", and only if one existed.
            if (preCart != null) {
                val prefs = PreferenceManager.getDefaultSharedPreferences(ctx)
                val json = com.google.gson.Gson().toJson(preCart)
                prefs.edit().putString("cart", json).apply()
            }
            PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putBoolean("is_open_intro_images", isIntro).apply()
            PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("language_words_model", com.google.gson.Gson().toJson(language)).apply()

            CategoriesPrefs(ctx).saveCategories(categories)
            PaymentMethodsPrefs(ctx).savePaymentMethods(paymentMethods)
            AppSchemaStore(ctx).setSchema(schema)


            PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("current_currency", currency).apply()
            PreferenceManager.getDefaultSharedPreferences(ctx).edit()
                .putString("current_symbol", symbol).apply()

            LanguagePrefs(ctx).apply {
                saveLanguage(supported)
                // A changed language takes the splash's first-time path, which applies its locale;
                // otherwise the flag is written back as it was, so the restart is no first run.
                setFirstTime(isFirstTime || isLangChanged)
                setLanguageChanged(isLangChanged)
            }

                // The user and login model are restored only when they were present before clear.
                if (user != null) userShared.saveUser(user)
                if (loginModel != null) userShared.saveLoginModel(loginModel)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the activity's fragment manager with this fragment as
        // lifecycle owner, so a login result from another screen reaches it only while this
        // fragment is alive.
        requireActivity().supportFragmentManager.setFragmentResultListener("user_login_successful", this) { _, _ ->
            persistSettings()
            navigateToSplash()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a screen view on every resume, including returns from the options sheet.
        Analytics.logScreenView("SettingsFragment", "الحساب")

    }

    override fun onStart() {
        super.onStart()
        // An empty tab list from appData falls back to the localized tabs; a null tabBar or tabs
        // leaves this null.
        val controlledTabBar = appData.tabBar?.tabs?.let { tabs ->
            if (tabs.isEmpty()) languageWords.mobileApp.tabs else tabs
        }

        val settingsTabBar = controlledTabBar?.find { tab ->
            tab.type == ScreenType.Settings
        }
        // The title is the Settings tab's text, or an empty string when there is no tab list or no
        // Settings tab.
        sendAction(SettingsTitleAction(settingsTabBar?.text.orEmpty()), fromChild = false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes false here, while fetchStore passes true. The result reaches handleAction as
        // StoreAboutSuccess, and fetchUserData sends nothing when the user is logged out.
        viewModel.request(viewModel.storeRepository.loadStoreAbout(false), StoreAboutCallback(viewModel))
        viewModel.fetchUserData(showSkeleton = false)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSettingsBinding =
        FragmentSettingsBinding.inflate(inflater, container, false)

    override fun setupListeners() {
        super.setupListeners()

        // One action class serves several rows, and the integer passed with this fragment tells
        // them apart: 0–2 for sheets, and 0, 2 and 3 for SettingsCallback.
        settingsAdapter.onGuestLoginClick = SettingsSheetAction(this, 0)
        settingsAdapter.onLanguageClick = SettingsSheetAction(this, 1)
        settingsAdapter.onCurrencyClick = SettingsSheetAction(this, 2)
        settingsAdapter.onLoyaltyClick = SettingsNavigationAction(this)
        settingsAdapter.onStoreItemClick = ContactItemAction(this)
        settingsAdapter.onSocialMediaClick = SettingsCallback(this, 0)
        settingsAdapter.onTaxClick = SettingsCallback(this, 2)
        settingsAdapter.onEAuthCertifClick = SettingsCallback(this, 3)
        settingsAdapter.onLogoutClick = ThemeMenuAction(this)
    }

    override fun setupViews() {
        binding?.apply {
                recyclerView.adapter = settingsAdapter
            // Pull to refresh reloads only user data, this time with the skeleton; the store-about
            // entries are not refetched.
            swipeRefresh.setOnRefreshListener {
                viewModel.fetchUserData(showSkeleton = true)
            }
        }

        // Login state is read once per setupViews, so it updates only when the views are set up
        // again.
        settingsAdapter.isLoggedIn = userShared.isLoggedIn()
        // A schema with no supported list gives an empty language row.
        supportedList = schemaShared.getSchema().supported ?: arrayListOf()
        schemaItems = schemaShared.getCurrencies()


        supportedList.let { list ->
            settingsAdapter.languageItems.clear()
            settingsAdapter.languageItems.addAll(list)
            // The language row sits right after the store-about items, the currency row one after it.
            settingsAdapter.notifyItemChanged(settingsAdapter.aboutItems.size)
        }
        // If this runs before the first StoreAboutSuccess, aboutItems is empty and rows 0 and 1
        // are notified; the later notifyDataSetChanged redraws everything anyway.
        schemaItems.let {list ->
            settingsAdapter.currencyItems.clear()
            settingsAdapter.currencyItems.addAll(list)
            settingsAdapter.notifyItemChanged(settingsAdapter.aboutItems.size+1)
        }


    }

    /** Opens the options sheet of [storeAbout], see the companion's [openOptionsSheet]. */
    fun openOptionsSheet(storeAbout: StoreAbout) = openOptionsSheet(this, storeAbout)

    companion object {
        const val INITIAL_VALUE = 0
        // Opens a sheet listing the items of the stored about entry whose type matches storeAbout.
        fun openOptionsSheet(fragment: SettingsFragment, storeAbout: StoreAbout) {
            val optionsAbout = SettingsOptionsSheetFragment()
            optionsAbout.apply {
                // Requires storeAboutList to hold an entry of this type with non-null items;
                // otherwise the !! on the next line throws.
                val about = fragment.storeAboutList.find { it.type == storeAbout.type }?.items
                arguments = bundleOf(Pair("store_about_list", about!!), Pair("parent_store_about", storeAbout))
                // Closing the sheet reloads the store-about entries, which replaces aboutItems
                // through StoreAboutSuccess.
                onDismissed = {
                    fragment.viewModel.request(
                        fragment.viewModel.storeRepository.loadStoreAbout(false),
                        StoreAboutCallback(fragment.viewModel)
                    )
                }
                // Phone and WhatsApp selections both open WhatsApp with their number when it is
                // present, a StoreAbout opens its url in the external browser, and any other type
                // is ignored.
                onSelectionChanged =
                    { data ->
                        when (data) {
                            is ContactItemAction.Phone -> data.number?.let { fragment.openWhatsApp(it) }
                            is ContactItemAction.WhatsApp -> data.whatsApp?.let { fragment.openWhatsApp(it) }
                            is StoreAbout -> fragment.openLinkInExternalBrowser(data.url)

                            else -> {
                                // Do nothing
                            }
                        }
                    }
                // The sheet is shown on the child fragment manager, so its lifetime is tied to
                // this fragment.
                show(fragment.childFragmentManager, "SettingsOptionsSheetFragment")
            }
        }
    }
}
