/*
 * Describes one product option as Gson reads it and holds the shopper's input for it while the
 * details page is open. Pick options list their choices in values, where each OptionValue carries
 * its extra Price and a mutable isSelected flag. Typed input goes into inputField, which starts
 * blank, and uploads fill imagesUrl and uploadProgress. toDateTime and fromDateTime are declared
 * in the class body, so Gson sets them but Parcelize skips them, and copy(), equals and hashCode
 * ignore them: a parceled or copied option has both of them null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An option the shopper fills in or picks when ordering a product (a [FieldsType] in [type]):
 * its values, what was picked or typed, and when it is shown.
 */
@Parcelize
data class ProductOption(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("display_type") val displayType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("required") val required: Boolean? = null,
    @SerializedName("values") val values: ArrayList<OptionValue>? = null,
    @SerializedName("input_values") val inputValues: ArrayList<OptionValue>? = arrayListOf(),
    @SerializedName("input_field") var inputField: String = "",
    @SerializedName("images_url") val imagesUrl: ArrayList<ImageModel>? = arrayListOf(),
    @SerializedName("upload_progress") var uploadProgress: Int? = null,
    @SerializedName("has_condition") val hasCondition: HasConditionEnum? = null,
    @SerializedName("visibility_condition_type") val visibilityConditionType: ConditionType? = null,
    @SerializedName("visibility_condition_option") val visibilityConditionOption: Long? = null,
    @SerializedName("visibility_condition_value") val visibilityConditionValue: Long? = null,
) : Parcelable {

    /** The latest date and time a date option accepts ("yyyy-MM-dd HH:mm:ss"), or null. */
    @kotlinx.parcelize.IgnoredOnParcel
    @SerializedName("to_date_time") var toDateTime: String? = null

    /** The earliest date and time a date option accepts ("yyyy-MM-dd HH:mm:ss"), or null. */
    @kotlinx.parcelize.IgnoredOnParcel
    @SerializedName("from_date_time") var fromDateTime: String? = null

    /** A value of a pick option, with its extra price. */
    @Parcelize
    data class OptionValue(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("price") val price: Price? = null,
        @SerializedName("is_out_of_stock") val isOutOfStock: Boolean? = null,
        @SerializedName("is_selected") var isSelected: Boolean = false,
        @SerializedName("display_value") val displayValue: String? = null,
        @SerializedName("value_name") val valueName: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("place_holder") val placeHolder: String? = null,
    ) : Parcelable

    /** When the option is shown. */
    enum class HasConditionEnum {
        /**
         * The only constant; Gson reads any other has_condition string as null, as it does a
         * missing key.
         */
        @SerializedName("always") Always,
    }

    /** How another option's value is compared to show this one. */
    enum class ConditionType {
        /**
         * Used with visibilityConditionOption, the other option, and visibilityConditionValue, the
         * value compared. The option shows when that option's value equals the given value (Equal)
         * or differs from it (NotEqual); any other string reads as null.
         */
        @SerializedName("equal") Equal,
        @SerializedName("not_equal") NotEqual,
    }
}
