package com.elmerio.features.store.settings

import androidx.preference.PreferenceManager
import app.network.FragmentAction
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.Currency
import com.elmerio.models.appArchitecture.SchemaModel
import data.storage.CurrencyPrefs
import settings.events.OnGetLanguageSuccess
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.AuthRepository
import repository.DeepLinkRepository
import settings.UserDataCallback
import data.storage.LanguagePrefs
import data.storage.LanguageWordsPrefs
import data.storage.UserSession

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
    private val authRepository: AuthRepository,
    languageShared: LanguagePrefs,
    languageWordsShared: LanguageWordsPrefs,
    private val userShared: UserSession,
) : BaseViewModel() {

    /**
     * Does nothing for a guest, so the swipe-to-refresh and the initial load never request user
     * data without a login.
     */
    fun fetchUserData(showSkeleton: Boolean) {
        // Only fetch user data if user is logged in
        if (userShared.isLoggedIn()) {
            request(authRepository.loadUserData(showSkeleton), UserDataCallback(this))
        }
    }

    /** Keeps [themeName] ("Dark" or "Light") as the chosen theme. */
    fun setTheme(themeName: String) {
        PreferenceManager.getDefaultSharedPreferences(userShared.context).edit().putString("app_theme", themeName).apply()
    }

    /**
     * A language picked on the screen ([SettingLanguageAction]) is kept as the app language, then
     * the screen saves its settings and restarts ([OnGetLanguageSuccess]).
     */
    fun onAction(action: FragmentAction) {
        when (action) {
            is SettingLanguageAction -> {
                val language = SchemaModel.Supported(isoCode = action.language)
                LanguagePrefs(userShared.context).saveLanguage(language)
                dispatchDelegate(OnGetLanguageSuccess(language))
            }
        }
    }

    /** Keeps the currency [code] and its [symbol] as the chosen currency; no code keeps the old one. */
    fun setCurrency(code: String?, symbol: String?) {
        if (code == null) return
        CurrencyPrefs(userShared.context).setCurrency(Currency(code = code, symbol = symbol))
    }

    /** The currency [code] was chosen: the screen saves its settings and restarts on it. */
    fun setLocal(code: String?) {
        if (code != null) dispatchDelegate(OnGetLanguageSuccess(LanguagePrefs(userShared.context).getLanguage()))
    }

}
