/*
 * Models one scope the shopper can pick, with its availability label and open state, read by Gson
 * and passed as a Parcelable. isSelected is client state: it starts false and has no
 * SerializedName, so Gson fills it only from a key named isSelected.
 * ProductDetails.setProductAvailabilityList copies name, isSelected and availability from these
 * scopes into its branch list.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A branch, city or country the shopper shops from, when the store limits products by scope. */
@Parcelize
data class StoreScope(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("availability") val availability: Availability? = null,
    /** Set on the client: whether the scope is the one currently chosen. */
    var isSelected: Boolean = false,
    /** Whether the branch is open now; a closed branch can't be chosen. */
    @SerializedName("is_open") val isOpen: Boolean? = null,
) : Parcelable {

    /** Whether products are available in the scope, with a label and its colour. */
    @Parcelize
    data class Availability(
        @SerializedName("key") val key: AvailabilityKey? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("color") val color: String? = null,
    ) : Parcelable {
        /** Availability states. */
        enum class AvailabilityKey {
            /**
             * The only key, so any other key string reads as null, just as a missing one does.
             */
            @SerializedName("not_available") NOT_AVAILABLE,
        }
    }

    companion object {
        /**
         * Lets callers write StoreScope.CREATOR; the creator is looked up by reflection each time.
         */
        val CREATOR: Parcelable.Creator<StoreScope> get() = parcelizeCreator()
    }
}
