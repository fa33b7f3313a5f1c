package com.elmerio.features.store.settings

import com.elmerio.bases.BaseViewModel
import callbacks.StoreAboutCallback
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

    /** Reloads the store's about entries (pull to refresh); they arrive as a StoreAboutSuccess. */
    fun fetchStore() {
        request(storeRepository.loadStoreAbout(true), StoreAboutCallback(this))
    }

}
