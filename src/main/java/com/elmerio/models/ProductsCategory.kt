/*
 * Holds one page of a category's product list as Gson reads it, with BaseModel.Pagination for the
 * paging state, and travels between screens as a Parcelable. The nested SortOption entries carry
 * an id, a name and a title for each sort choice.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A page of a category's products, with the paging state and the sort options offered. */
@Parcelize
data class ProductsCategory(
    @SerializedName("data") val data: ArrayList<Product>? = null,
    @SerializedName("pagination") val pagination: BaseModel.Pagination? = null,
    @SerializedName("sort_options") val sortOptions: ArrayList<SortOption>? = null,
) : Parcelable {

    /** A way to sort the products. */
    @Parcelize
    data class SortOption(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null,
    ) : Parcelable

    companion object {
        /**
         * Read through ProductsCategory.CREATOR; each access reflects into the generated field.
         */
        val CREATOR: Parcelable.Creator<ProductsCategory> get() = parcelizeCreator()
    }
}
