/*
 * Models a category tree in which each category lists its subcategories in items and carries both
 * a string id and a numeric numId. hasThirdLevel has no SerializedName, so Gson fills it only from
 * a JSON key with that exact name; it starts false.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A category of the store's products. */
@Parcelize
data class StoreCategory(
    @SerializedName("id") val id: String? = null,
    @SerializedName("num_id") val numId: Long? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("items") val items: ArrayList<StoreCategory>? = null,
    /** Set on the client when the category has a third level of subcategories. */
    var hasThirdLevel: Boolean = false,
) : Parcelable {
    companion object {
        /**
         * Lets callers write StoreCategory.CREATOR, found by reflection.
         */
        val CREATOR: Parcelable.Creator<StoreCategory> get() = parcelizeCreator()
    }
}
