package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A bank's discount offer on payments with its cards. */
@Parcelize
data class BankOffer(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("bank") val bank: Bank? = null,
    @SerializedName("get_discount_amount") val getDiscountAmount: Double? = null,
    @SerializedName("payment_methods") val paymentMethods: ArrayList<PaymentMethodModel>? = null,
    @SerializedName("message_preview") val messagePreview: String? = null,
) : Parcelable {

    /** The bank and its logo. */
    @Parcelize
    data class Bank(
        @SerializedName("name") val name: String? = null,
        @SerializedName("logo") val logo: String? = null,
    ) : Parcelable
}
