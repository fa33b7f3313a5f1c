/*
 * Builds the multipart body on each invoke and uploads its parts as a gift image.
 */
package app.cart

import repository.ProductsRepository
import okhttp3.MultipartBody

internal class UploadPartsLambda(
    private val repository: ProductsRepository,
    private val builder: MultipartBody.Builder,
) {
    suspend operator fun invoke(): Any? {
        return repository.productApi.uploadBuyAsGiftImage(builder.build().parts);
    }
}
