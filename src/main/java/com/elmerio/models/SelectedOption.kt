package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * What the shopper chose for one option of a product in the cart or an order: the option, the
 * value sent to the API (an id, a list of ids, a text, a file or a place) and the text shown for
 * it, with the kind of value it is.
 */
@Parcelize
data class SelectedOption(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("value") val value: @RawValue Any? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("value_name") var valueName: String? = null,
    @SerializedName("out_of_stock") val outOfStock: Boolean? = null,
    @SerializedName("is_color") val isColor: Boolean? = null,
    @SerializedName("is_file") val isFile: Boolean? = null,
    @SerializedName("is_map") val isMap: Boolean? = null,
    @SerializedName("is_location") val isLocation: Boolean? = null,
    @SerializedName("is_required") val isRequired: Boolean? = null,
    @SerializedName("map_description") val mapDescription: String? = null,
) : Parcelable
