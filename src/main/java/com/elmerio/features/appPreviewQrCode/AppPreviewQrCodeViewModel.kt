package com.elmerio.features.appPreviewQrCode

import com.elmerio.bases.BaseViewModel
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import repository.DeepLinkRepository

class AppPreviewQrCodeViewModel(
    val storeRepository: DeepLinkRepository,
    val languageWordsShared: LanguageWordsPrefs,
    val schemaShared: AppSchemaStore,
) : BaseViewModel()
