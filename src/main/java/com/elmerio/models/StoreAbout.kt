/*
 * Models the store's about information as a tree: a group entry has a type such as SocialLinks or
 * Pages and lists its members in items, each of which is a StoreAbout too. All fields are vars, so
 * screens can fill in or edit entries after Gson reads them. The secondary constructor builds the
 * fixed settings rows, putting the row's code in id and leaving type, icon, url and items null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * An entry of the store's "about" information (GET store/about): a group such as social links,
 * contact links, pages or documents, or one item of such a group.
 */
@Parcelize
data class StoreAbout(
    @SerializedName("id") var id: String? = null,
    @SerializedName("type") var type: ContactType? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("image") var image: Int? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("items") var items: ArrayList<StoreAbout>? = null,
) : Parcelable {

    /**
     * A fixed row of the settings lists: its code [type] ("profile", "share_app"...) becomes the
     * id its clicks report; the row number [id] (-1 to -9) is not kept.
     */
    constructor(id: Int, type: String, name: String?, image: Int) : this(id = type, name = name, image = image)

    /** Kinds of group and of contact channel. */
    enum class ContactType {
        // The first five constants name groups and the rest name channels; Gson matches the
        // annotated strings, and an unknown type string reads as null.
        @SerializedName("social_links") SocialLinks,
        @SerializedName("contact_links") ContactLinks,
        @SerializedName("pages") Pages,
        @SerializedName("store_documents") StoreDocuments,
        @SerializedName("tax") Tax,
        @SerializedName("phone") PHONE,
        @SerializedName("mobile") MOBILE,
        @SerializedName("email") EMAIL,
        @SerializedName("whatsapp") WHATSAPP,
        @SerializedName("facebook") FACEBOOK,
        @SerializedName("instagram") INSTAGRAM,
        @SerializedName("twitter") TWITTER,
        @SerializedName("snapchat") SNAPCHAT,
        @SerializedName("youtube") YOUTUBE,
        @SerializedName("tiktok") TIKTOK,
    }

    companion object {
        /**
         * Used as StoreAbout.CREATOR by Kotlin callers; the creator is fetched by reflection on
         * each read.
         */
        val CREATOR: Parcelable.Creator<StoreAbout> get() = parcelizeCreator()
    }
}
