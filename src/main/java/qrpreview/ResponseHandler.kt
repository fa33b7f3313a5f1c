/*
 * Takes a schema response and, when it has data, stores the schema and sets the preview flag, then
 * loads that schema's language words for LanguageLoadedHandler.
 */
package qrpreview

import app.di.AppStyles
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class ResponseHandler(
    private val viewModel: AppPreviewQrCodeViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = p1 as ResponseModel<SchemaModel>
        // A response with null data is ignored: nothing is stored and no words are fetched.
        response.data?.let { schema ->
            viewModel.run {
                schemaShared.setSchema(schema)
                // A store is chosen: the splash the app restarts at no longer opens the scanner.
                AppStyles.previewFlag = "1"
                // Uses the ar code when the schema names no default language.
                launchRepositoryFormat(
                    storeRepository.fetchLanguageWords(
                        schema.appData?.defaultLanguage?.isoCode ?: "ar",
                        false,
                    ),
                    LanguageLoadedHandler(this),
                )
            }
        }
    }
}
