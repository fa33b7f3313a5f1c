package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A payment method the store accepts; [name] also names its icon. */
@Parcelize
data class PaymentMethodModel(
    @SerializedName("name") val name: String? = null,
) : Parcelable
