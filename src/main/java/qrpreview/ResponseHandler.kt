package qrpreview

import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeViewModel
import com.elmerio.models.ResponseModel
import com.elmerio.models.appArchitecture.SchemaModel

class ResponseHandler(
    private val viewModel: AppPreviewQrCodeViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val response = p1 as ResponseModel<SchemaModel>
        // A response without data is ignored: nothing is stored and no language fetch starts.
        response.data?.let { schema ->
            viewModel.run {
                schemaShared.setSchema(schema)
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
