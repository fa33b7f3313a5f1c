package com.elmerio.features.mainActivity

import com.elmerio.bases.BaseViewModel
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
) : BaseViewModel()
