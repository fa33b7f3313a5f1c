/*
 * Gson reads the whole store schema into this class. Unlike its parts it is not Parcelable, while
 * Supported is both Parcelable and Serializable, so a language can be passed either way.
 * defaultLanguage looks up the entry of supported whose isoCode equals default: with entries ar
 * and en and default "en" it returns the en entry. It returns the first match when codes repeat,
 * and null when supported is null or no code matches.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.AppSetting
import com.elmerio.models.Currency
import com.elmerio.models.parcelizeCreator
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * The store schema (GET mobile-app/schema): how the app looks, the store settings, the
 * currencies and the languages the store supports with the default one.
 */
data class SchemaModel(
    @SerializedName("app_data") val appData: AppData? = null,
    @SerializedName("app_setting") val appSetting: AppSetting? = null,
    @SerializedName("currencies") val currencies: ArrayList<Currency>? = null,
    @SerializedName("supported") val supported: ArrayList<Supported>? = null,
    @SerializedName("default") val default: String? = null,
) {

    /** The supported language whose code is the default one. */
    val defaultLanguage: Supported?
        get() = supported?.firstOrNull { it.isoCode == default }

    /** A language the store supports. */
    @Parcelize
    data class Supported(
        @SerializedName("name") val name: String? = null,
        @SerializedName("iso_code") val isoCode: String? = null,
        @SerializedName("rtl") val rtl: Boolean? = null,
        @SerializedName("is_default") val isDefault: Boolean? = null,
        @SerializedName("active") var active: Boolean? = null,
    ) : Parcelable, Serializable {
        companion object {
            val CREATOR: Parcelable.Creator<Supported> get() = parcelizeCreator()
        }
    }
}
