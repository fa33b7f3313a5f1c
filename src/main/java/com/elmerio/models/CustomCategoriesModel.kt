package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The categories screen as the store designed it: its design and its custom categories. */
@Parcelize
data class CustomCategoriesModel(
    @SerializedName("design") val design: CategoriesDesign? = null,
    @SerializedName("categories") val categories: ArrayList<CustomCategory>? = null,
) : Parcelable {

    /** A category of the custom design with how it shows its items. */
    @Parcelize
    data class CustomCategory(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: Type? = null,
        @SerializedName("settings") val settings: ArrayList<CategorySettings>? = null,
        @SerializedName("sub_categories") val subCategories: ArrayList<CustomCategory>? = null,
        @SerializedName("is_opened") var isOpened: Boolean? = null,
    ) : Parcelable

    /** An item of a custom category. */
    @Parcelize
    data class CategorySettings(
        @SerializedName("title") val title: String? = null,
        @SerializedName("image") val image: String? = null,
    ) : Parcelable

    /** Design of the categories screen. */
    @Parcelize
    data class CategoriesDesign(
        @SerializedName("side_menu_design") val sideMenuDesign: SideMenuDesign? = null,
        @SerializedName("selected_category_color") val selectedCategoryColor: String? = null,
        @SerializedName("unselected_category_color") val unselectedCategoryColor: String? = null,
        @SerializedName("selected_banner_frame_edges") val selectedBannerFrameEdges: FrameType? = null,
        @SerializedName("grid") val grid: FrameType? = null,
    ) : Parcelable

    enum class Type {
        @SerializedName("grid") Grid,
        @SerializedName("text_and_picture") TextAndPicture,
        @SerializedName("fixed_banner") FixedBanner,
        @SerializedName("famous_brands") FamousBrands,
    }

    enum class SideMenuDesign {
        @SerializedName("name") Name,
        @SerializedName("name_icon") NameIcon,
        @SerializedName("name_image") NameImage,
        @SerializedName("image") Image,
    }

    enum class FrameType {
        @SerializedName("circular") Circular,
        @SerializedName("full_rounded") FullRounded,
        @SerializedName("rounded") Rounded,
        @SerializedName("rounded_corners") RoundedCorners,
        @SerializedName("rounded_square") RoundedSquare,
        @SerializedName("square") Square,
    }

    companion object {
        val CREATOR: Parcelable.Creator<CustomCategoriesModel> get() = parcelizeCreator()
    }
}
