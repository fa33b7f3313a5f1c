/*
 * Carries an ad as Gson reads it from the store API and as it travels between screens in a Parcel.
 * Every property has a default, so the class has a no-argument constructor and an absent key keeps
 * its default; for example, closeIn stays an empty list. currentPage is the one var, so it can be
 * written after parsing.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An in-app ad of the store: its text and style, what tapping it opens, the pages it shows on
 * and the pages it was closed on.
 */
@Parcelize
data class AdModel(
    @SerializedName("description") val description: String? = null,
    @SerializedName("style") val style: Style? = null,
    @SerializedName("type") val type: Type? = null,
    @SerializedName("pages") val pages: ArrayList<String>? = null,
    @SerializedName("close_in") val closeIn: ArrayList<String> = arrayListOf(),
    @SerializedName("current_page") var currentPage: String? = null,
) : Parcelable {

    /** Colours (#RRGGBB) and icon code of the ad bar. */
    @Parcelize
    data class Style(
        @SerializedName("background_color") val backgroundColor: String? = null,
        @SerializedName("font_color") val fontColor: String? = null,
        @SerializedName("icon") val icon: String? = null,
    ) : Parcelable

    /** What tapping the ad opens: [name] is category, product, external_link, page or offers. */
    @Parcelize
    data class Type(
        @SerializedName("name") val name: String? = null,
        @SerializedName("id") val id: Long? = null,
        @SerializedName("url") val url: String? = null,
    ) : Parcelable

    companion object {
        /**
         * A getter, so each read calls parcelizeCreator() again instead of keeping one instance.
         */
        val CREATOR: Parcelable.Creator<AdModel> get() = parcelizeCreator()
    }
}
