/*
 * Gson reads the schema's tab_bar object into these Parcelable types, keeping tabs in JSON order.
 * The colours are Long, so an opaque ARGB value such as 0xFF000000 fits. A tab's type uses
 * ScreenType, and an unknown string leaves it null.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Bottom tab bar of the store theme: its tabs, their colours (ARGB) and how the selected tab is
 * drawn.
 */
@Parcelize
data class TabBar(
    @SerializedName("tabs") val tabs: ArrayList<Tab>? = null,
    @SerializedName("bg") val bg: Long? = null,
    @SerializedName("selected_tab_color") val selectedTabColor: Long? = null,
    @SerializedName("unselected_tab_color") val unselectedTabColor: Long? = null,
    @SerializedName("element_design") val elementDesign: TabBarDesign? = null,
) : Parcelable {

    /** One tab: the screen it opens, its title and its icon code. */
    @Parcelize
    data class Tab(
        @SerializedName("type") val type: ScreenType? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("icon") val icon: String? = null,
    ) : Parcelable

    /** How the selected tab is marked. */
    enum class TabBarDesign {
        /**
         * Unlisted element_design strings read as null, not as Default.
         */
        @SerializedName("default") Default,
        @SerializedName("background") Background,
        @SerializedName("dash") Dash,
        @SerializedName("dot") Dot,
        @SerializedName("line") Line,
    }
}
