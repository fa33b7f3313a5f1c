/*
 * Gson reads this from the schema's app_data object: how the store app looks and starts, carried
 * between components as a Parcelable. Each nested type holds one bar or screen, and each enum
 * lists the strings Gson accepts for its field. Every field defaults to null, so a key missing
 * from the JSON leaves it unset. The app bar colours are Long, which holds an opaque ARGB value
 * such as 0xFF000000 (4278190080), above Int's maximum of 2147483647. Callers read the nested
 * objects through nullable fields and must handle any level being absent.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.NotificationSound
import com.elmerio.models.appArchitecture.SchemaModel.Supported
import com.elmerio.models.parcelizeCreator
import com.elmerio.models.appArchitecture.enums.AssistantBarType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * How the store app looks and starts: theme, splash, intro images, app bar, assistant bar, tab
 * bar and the store's web address. Part of the store schema.
 */
@Parcelize
data class AppData(
    @SerializedName("theme_type") val themeType: ThemeType? = null,
    @SerializedName("splash_screen") val splashScreen: SplashScreen? = null,
    @SerializedName("intro_images") val introImages: ArrayList<String>? = null,
    @SerializedName("app_bar") val appBar: AppBar? = null,
    @SerializedName("assistant_bar") val assistantBar: AssistantBar? = null,
    @SerializedName("tab_bar") val tabBar: TabBar? = null,
    @SerializedName("categories_design") val categoriesDesign: CategoriesType? = null,
    @SerializedName("base_url") val baseURL: String? = null,
    @SerializedName("is_allow_auth_via_mobile") val isAllowAuthViaMobile: Boolean? = null,
    @SerializedName("notifications_sound") val notificationsSound: ArrayList<NotificationSound>? = null,
    @SerializedName("default_language") val defaultLanguage: Supported? = null,
    @SerializedName("components_style") val componentsStyle: ComponentsStyle? = null,
) : Parcelable {

    /** Store theme or restaurant menu theme. */
    enum class ThemeType {
        /**
         * Menu is the only mapped theme string; Gson reads any other theme_type as null, so
         * callers see null both for a missing key and for an unlisted theme.
         */
        @SerializedName("menu") Menu,
    }

    /** What the splash shows: a still image or a Lottie animation. */
    enum class SplashType {
        /**
         * A splash type string other than these two reads as null, leaving the splash kind
         * unknown.
         */
        @SerializedName("image") Image,
        @SerializedName("lottie") Lottie,
    }

    /** Layout of the categories screen. */
    enum class CategoriesType {
        /**
         * Only "default" is mapped; any other categories layout reads as null.
         */
        @SerializedName("default") Default,
    }

    /** Splash screen: its kind, the image or animation address and the background colour. */
    @Parcelize
    data class SplashScreen(
        @SerializedName("type") val type: SplashType? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("bg") val bg: Int? = null,
    ) : Parcelable

    /** Top app bar: background and icon colours (ARGB) and the store logo. */
    @Parcelize
    data class AppBar(
        @SerializedName("bg") val bg: Long? = null,
        @SerializedName("icons_color") val iconsColor: Long? = null,
        @SerializedName("logo") val logo: String? = null,
    ) : Parcelable

    /** Bar under the app bar: its kind and the colours of its category items. */
    @Parcelize
    data class AssistantBar(
        @SerializedName("type") val type: AssistantBarType? = null,
        @SerializedName("category_bar") val categoryBar: CategoryBar? = null,
    ) : Parcelable

    /** Colours (ARGB) of the selected and other category items. */
    @Parcelize
    data class CategoryBar(
        @SerializedName("selected_item_color") val selectedItemColor: Int? = null,
        @SerializedName("unselected_item_color") val unselectedItemColor: Int? = null,
    ) : Parcelable

    companion object {
        /**
         * A getter, so parcelizeCreator() runs on each read of CREATOR instead of once.
         */
        val CREATOR: Parcelable.Creator<AppData> get() = parcelizeCreator()
    }
}
