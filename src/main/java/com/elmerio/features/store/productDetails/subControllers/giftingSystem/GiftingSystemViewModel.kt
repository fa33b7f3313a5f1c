package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import com.elmerio.bases.BaseViewModel
import app.network.ButtonAction
import com.google.gson.JsonObject
import gifting.GiftingImageSelected
import gifting.GiftingViewModelLambda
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

    /**
     * Orders the product as a gift from the sheet's form: the chosen image and message and the
     * sender's name, phone, city and notes.
     */
    fun onGiftOrderSubmit(
        productId: Long,
        imageUrl: String,
        message: String,
        senderName: String,
        senderPhone: String,
        senderCity: String,
        senderNotes: String
    ) {
        val body = JsonObject().apply {
            addProperty("image", imageUrl)
            addProperty("gift_text", message)
            addProperty("sender_name", senderName)
            addProperty("mobile", senderPhone)
            addProperty("city", senderCity)
            addProperty("notes", senderNotes)
        }
        buyAsGift(productId, body)
    }

    /**
     * Orders the product as a gift from the stepper form: message, sender and receiver, the
     * receiver's phone, the quantity and the delivery date.
     */
    fun sendGift(
        productId: Long,
        giftText: String,
        senderName: String,
        receiverName: String,
        countryCode: String?,
        mobile: String?,
        quantity: Int,
        deliveryDate: String,
        imageUrl: String?
    ) {
        val body = JsonObject().apply {
            addProperty("gift_text", giftText)
            addProperty("sender_name", senderName)
            addProperty("receiver_name", receiverName)
            addProperty("country_code", countryCode)
            addProperty("mobile", mobile)
            addProperty("quantity", quantity)
            addProperty("delivery_date", deliveryDate)
            addProperty("image", imageUrl)
        }
        buyAsGift(productId, body)
    }

    /** Sends the order; the button shows loading meanwhile, and the answer's redirect opens checkout. */
    private fun buyAsGift(productId: Long, body: JsonObject) {
        BaseViewModel.launchFlow(
            this,
            productsRepository.buyAsGift(productId, body),
            onLoading = { dispatchDelegate(ButtonAction(true)) },
            onSuccess = GiftingViewModelLambda(this, 0),
            onComplete = { dispatchDelegate(ButtonAction(false)) }
        )
    }

}
