/*
 * Casts the value to LanguageWords and saves it in the view model's shared words, then dispatches
 * LanguageLoaded, so that event's handlers find the words already stored.
 */
package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.LanguageWords

class LanguageLoadedHandler(
    private val viewModel: AppPreviewQrCodeViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val languageWords = p1 as LanguageWords
        viewModel.run {
            languageWordsShared.saveLanguageWords(languageWords)
            dispatchDelegate(QrPreviewEvent.LanguageLoaded)
        }
    }
}
