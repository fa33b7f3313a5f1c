package com.elmerio.features.appPreviewQrCode

import app.network.AlertError
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import data.storage.AppSchemaStore
import data.storage.LanguageWordsPrefs
import kotlinx.coroutines.flow.Flow
import qrpreview.ResponseHandler
import repository.DeepLinkRepository

class AppPreviewQrCodeViewModel(
    val storeRepository: DeepLinkRepository,
    val languageWordsShared: LanguageWordsPrefs,
    val schemaShared: AppSchemaStore,
) : BaseViewModel() {

    /**
     * Verifies the store code [code] read from a preview QR code (GET mobile-app/preview/verify/{code});
     * the previewed store's schema is then saved and its words loaded (ResponseHandler).
     */
    fun fetchQrCode(code: String) = launchRepositoryFormat(storeRepository.verifyPreviewCode(code), ResponseHandler(this))

    /**
     * Runs [flow] like launchFlow; a failure reaches the screen itself as an AlertError, which alerts
     * and scans again.
     */
    fun <T> launchRepositoryFormat(flow: Flow<T>, onSuccess: (T) -> Unit) =
        launchFlow(flow, onSuccess, onError = { dispatchDelegate(AlertError(ApplicationError(it.message))) })
}
