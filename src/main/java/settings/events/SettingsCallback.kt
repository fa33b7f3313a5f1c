/*
 * Handles taps on settings list items, choosing behaviour by the callbackType fixed at
 * construction. Type 1 expects a Currency and every other type expects a StoreAbout; a wrong
 * argument type throws ClassCastException at the cast. Store-about items open their url when it is
 * not null. Picking a currency reads several stored values, calls clear() on the user store,
 * writes those values back, stores the new currency code and symbol, and then returns to the
 * splash screen.
 */
package settings.events

import app.di.openUrl
import app.support.getBoolen
import app.support.setBoolen
import app.support.setCart
import app.support.setStr
import app.support.setWords
import com.elmerio.features.store.settings.SettingsFragment
import com.elmerio.models.Currency
import com.elmerio.models.PaymentMethodModel
import com.elmerio.models.StoreAbout
import com.elmerio.models.StoreCategory
import data.storage.AppSchemaStore
import data.storage.CartPrefs
import data.storage.CategoriesPrefs
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.PaymentMethodsPrefs
import app.storage.PreferenceStore

/**
 * Item callbacks of the settings screen: opens store-about links and applies a selected currency.
 */
internal class SettingsCallback(
    private val fragment: SettingsFragment,
    private val callbackType: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when(callbackType){
            // Types 0, 2, 3 and any unlisted value all do the same thing: open the item's url.
            0 -> {
                val item = p1 as StoreAbout
                item.url?.let {
                    fragment.context?.openUrl(it)
                }
            }
            1 -> {
                val item = p1 as Currency
                // A currency without a code is ignored entirely, with nothing cleared and no
                // navigation; a null symbol is stored as an empty string.
                item.code?.let { code ->
                    val symbol = item.symbol ?: ""
                    val context = fragment.context
                    // Without an attached context none of the storage steps run.
                    if (context != null) {
                        // Cached data survives clearing the user storage and is written back afterwards
                        val old = CartPrefs(context).getCart()
                        val model = context.getBoolen("is_open_intro_images")
                        val lang = LanguageWordsPrefs(context).getLanguageWords()
                        val sup = LanguagePrefs(context).getLanguage()
                        val isLang = context.getBoolen("is_lang_changed")
                        // Defaults to true, so a missing flag is restored as a first launch.
                        val firstTime = context.getBoolen( "is_first_time_177" , defaultValue = true )
                        val categoriesCache = PreferenceStore(context, 6).getList(
                            StoreCategory::class.java,
                            "categories_list"
                        )
                        val paymentMethodCache = PreferenceStore(context, 6)
                            .getList(
                                PaymentMethodModel::class.java,
                                "payment_methods"
                            )

                        // Read saved schema
                        val savedSchemaMap = AppSchemaStore(context).getSchema()

                        // User and login model are read before clear() so they can be saved again
                        // and the currency change does not drop them.
                        val previousUserData = fragment.userShared.getUser()
                        val previousLoginModel = fragment.userShared.getLoginModel()

                        // All reads of values to keep must come before this call, and their writes
                        // after it.
                        fragment.userShared.clear()

                        // A null cart is skipped rather than written back.
                        if (old != null) {
                            context.setCart(old)
                        }

                        context.setBoolen("is_open_intro_images", model)

                        context.setWords(lang)

                        CategoriesPrefs(context).saveCategories(categoriesCache)

                        PaymentMethodsPrefs(context).savePaymentMethods(paymentMethodCache)

                        AppSchemaStore(context).setSchema(savedSchemaMap)

                        val languagePrefs = LanguagePrefs(context)
                        languagePrefs.saveLanguage(sup)
                        languagePrefs.setFirstTime(firstTime)
                        languagePrefs.setLanguageChanged(isLang)

                        if (previousUserData != null) {
                            fragment.userShared.saveUser(previousUserData)
                        }

                        if (previousLoginModel != null) {
                            fragment.userShared.saveLoginModel(previousLoginModel)
                        }

                        // Stored last, after the restore steps, so these keys hold the new
                        // selection.
                        context.setStr("current_currency", code)
                        context.setStr("current_symbol", symbol)
                    }
                    // Reached for any currency with a code, whether or not the storage steps ran.
                    fragment.navigateToSplash()
                }
            }
            2 -> {
                val item = p1 as StoreAbout
                item.url?.let {
                    fragment.context?.openUrl(it)
                }
            }
            3 -> {
                val item = p1 as StoreAbout
                item.url?.let {
                    fragment.context?.openUrl(it)
                }
            }
            else -> {
                val item = p1 as StoreAbout
                item.url?.let {
                    fragment.context?.openUrl(it)
                }
            }
        }
    }
}
