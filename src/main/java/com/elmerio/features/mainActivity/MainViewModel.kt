package com.elmerio.features.mainActivity

import android.content.Intent
import androidx.preference.PreferenceManager
import app.cart.TokenSubmitLambda
import app.deeplink.DeepLinkParser
import app.network.FragmentEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ResponseListModel
import com.onesignal.OneSignal
import kotlinx.coroutines.flow.flow
import data.storage.AdsPrefs
import data.storage.ContextCache
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.UserSession
import com.elmerio.data.storage.BankOffersShared
import repository.DeepLinkRepository
import repository.AuthRepository

/**
 * MainActivity ViewModel.
 */
class MainViewModel(
    val appAdsShared: AdsPrefs,
    val languageWordsShared: LanguageWordsPrefs,
    val currentLangShared: LanguagePrefs,
    val paymentMethodsShared: ContextCache,
    bankOffersShared: BankOffersShared,
    val userShared: UserSession,
    val storeRepository: DeepLinkRepository,
    val authRepository: AuthRepository,
) : BaseViewModel() {
    /**
     * Loads what the screens read from storage: the current language's words, the payment
     * methods and the ads.
     */
    fun loadInitialData(activity: MainActivity) {
        val isoCode = currentLangShared.language.isoCode ?: "ar"
        launchFlow(storeRepository.getLanguageWords(isoCode, false), {
            languageWordsShared.saveLanguageWords(it as LanguageWords)
        }, {})
        launchFlow(storeRepository.getPaymentMethods(), {
            paymentMethodsShared.savePaymentMethods((it as ResponseListModel<*>).data ?: arrayListOf<Any>())
        }, {})
        // The store's ads are kept ("app_ads") for the screens to show on their pages.
        launchFlow(storeRepository.getAdvertisements(), { appAdsShared.saveAds(it.data ?: arrayListOf<Any>()) }, {})
    }

    /**
     * Sends the push token of this device once per install, for a signed-in user.
     */
    fun refreshAppData(activity: MainActivity) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val token = OneSignal.getDeviceState()?.userId
        if (userShared.isLoggedIn() && token != null && !prefs.getBoolean("onesignal_sent", false)) {
            launchFlow(flow { emit(TokenSubmitLambda(storeRepository, token)()) }, {
                prefs.edit().putBoolean("onesignal_sent", true).apply()
            }, {})
        }
    }

    /**
     * A new launch intent may carry a link or a notification to open.
     */
    fun processNewIntent(activity: MainActivity, intent: Intent) {
        DeepLinkParser.parseDeepLink(activity, intent)?.let(activity::openDeepLink)
    }

    fun dispatch(action: FragmentEvent) = dispatchDelegate(action)
}
