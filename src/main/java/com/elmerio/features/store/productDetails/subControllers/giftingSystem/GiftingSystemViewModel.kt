package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.BaseViewModel
import gifting.GiftingImageSelected
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.ProductsRepository
import java.io.File
import java.util.Date
import javax.inject.Inject

class GiftingSystemViewModel @Inject constructor(
    val productsRepository: ProductsRepository
) : BaseViewModel() {

    fun uploadImage(file: File) {
        val name = file.name
        val builder = MultipartBody.Builder()
        // the file extension is reused as the image media subtype
        val extension = name?.split(".")?.last()
        builder.addFormDataPart(
            "image",
            "${Date().time}.$extension",
            file.asRequestBody("image/$extension".toMediaTypeOrNull())
        )
        // On success the uploaded url is sent as the selected image, as a picked url would be.
        request(productsRepository.uploadImage(builder), onSuccess = {
            sendAction(GiftingImageSelected(it.data?.url))
        })
    }

}
