/*
 * Holds a DeepLinkRepository and LanguageWordsPrefs for the language sheet, with no behavior of
 * its own beyond BaseViewModel.
 */
package com.elmerio.features.store.selectLanguage

import com.elmerio.bases.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.storage.LanguageWordsPrefs
import repository.DeepLinkRepository
import javax.inject.Inject

@HiltViewModel
class SelectLanguageViewModel @Inject constructor(
    val storeRepository: DeepLinkRepository,
    val languageWordsShared: LanguageWordsPrefs

) :
    BaseViewModel() {
}
