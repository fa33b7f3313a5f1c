/*
 * Wraps the list of scopes that the API returns, so Gson can read it and the list can be parceled
 * as one value.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The scopes the shopper can choose from (GET scopes). */
@Parcelize
data class StoreScopeModel(
    @SerializedName("scopes") val scopes: ArrayList<StoreScope>? = null,
) : Parcelable {
    companion object {
        /**
         * Reflective accessor for StoreScopeModel.CREATOR.
         */
        val CREATOR: Parcelable.Creator<StoreScopeModel> get() = parcelizeCreator()
    }
}
