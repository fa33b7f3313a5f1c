package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the shopper chose for one option of a product in the cart or an order: the option, its
 * type and the value (an id, a list of ids, a text, a file or a place on the map).
 */
@Parcelize
data class SelectedOption(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: @RawValue Any? = null,
    @SerializedName("map_description") val mapDescription: String? = null,
) : Parcelable {

    /** Whether the value is a place picked on the map. */
    fun isMap(): Boolean = type == FieldsType.Map.value
}
