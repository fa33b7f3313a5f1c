package com.elmerio.models

import com.elmerio.models.appArchitecture.TabBar
import com.google.gson.annotations.SerializedName

/**
 * The store's translated texts, grouped as the translation file groups them: app strings and tab
 * titles, page texts, common texts and block texts. Each group maps a word key to its text.
 */
data class LanguageWords(
    @SerializedName("mobile_app") val mobileApp: MobileApp = MobileApp(),
    @SerializedName("pages") val pages: PagesWords = PagesWords(),
    @SerializedName("common") val common: CommonWords = CommonWords(),
    @SerializedName("blocks") val blocks: BlocksWords = BlocksWords(),
) {

    /** The text of [key] from whichever group has it (LanguageUtils.getWord), or null. */
    fun getWords(key: String): String? = language.LanguageUtils.getWord(this, key)

    /** Word key to translated text. */
    class ElmerioHashMap : HashMap<String, String>()

    /** Texts of the mobile app itself and the titles of its tabs. */
    data class MobileApp(
        @SerializedName("strings") val strings: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("tabs") val tabs: ArrayList<TabBar.Tab>? = null,
        @SerializedName("general") val general: General? = null,
    ) {
        /** General app texts. */
        data class General(
            @SerializedName("language_button_key") val languageButtonKey: String? = null,
        )
    }

    /** Texts of the store's pages. */
    data class PagesWords(
        @SerializedName("products") val products: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("orders") val orders: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("cart") val cart: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("loyalty_program") val loyaltyProgram: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("checkout") val checkout: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("rating") val rating: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("profile") val profile: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("notifications") val notifications: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("offer") val offer: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("customers") val customers: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("blog_articles") val blogArticles: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("categories") val categories: ElmerioHashMap = ElmerioHashMap(),
    )

    /** Texts shared by many screens. */
    data class CommonWords(
        @SerializedName("elements") val elements: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("titles") val titles: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("errors") val errors: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("messages") val messages: ElmerioHashMap = ElmerioHashMap(),
    )

    /** Texts of the page blocks. */
    data class BlocksWords(
        @SerializedName("home") val home: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("header") val header: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("footer") val footer: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("scope") val scope: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("comments") val comments: ElmerioHashMap = ElmerioHashMap(),
        @SerializedName("buy_as_gift") val buyAsGift: ElmerioHashMap = ElmerioHashMap(),
    )
}
