/*
 * Drives the categories screen. design sets which menus and search bar show and how images are
 * framed. categories holds a tree: each CustomCategory nests its own subCategories, and each
 * CategorySettings nests its own items and brands. isOpened is a constructor property, so it is
 * parcelled and counts in equals and copy. isSelected sits in the body with @IgnoredOnParcel, so a
 * category read back from a Parcel or made by copy has it false, and equals ignores it. All the
 * enums take the server's names through @SerializedName, and an unlisted name reads as null.
 */
package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** The categories screen as the store designed it: its design and its custom categories. */
@Parcelize
data class CustomCategoriesModel(
    @SerializedName("design") val design: CategoriesDesign? = null,
    @SerializedName("categories") val categories: ArrayList<CustomCategory>? = null,
) : Parcelable {

    /** A category of the custom design: its kind, what it shows and its sub-categories. */
    @Parcelize
    data class CustomCategory(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: Type? = null,
        @SerializedName("settings") val settings: CategorySettings? = null,
        @SerializedName("sub_categories") val subCategories: ArrayList<CustomCategory>? = null,
        @SerializedName("is_opened") var isOpened: Boolean = false,
    ) : Parcelable {
        /** Whether this category is the one selected in the side menu (screen state, not sent). */
        @IgnoredOnParcel
        var isSelected: Boolean = false
    }

    /** What a custom category, or an item in it, shows. */
    @Parcelize
    data class CategorySettings(
        @SerializedName("title") val title: String? = null,
        @SerializedName("image") val image: String? = null,
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("collapsible") val collapsible: Boolean? = null,
        @SerializedName("items") val items: ArrayList<CategorySettings>? = null,
        @SerializedName("brands") val brands: ArrayList<CategorySettings>? = null,
        @SerializedName("link") val link: Link? = null,
    ) : Parcelable

    /** Where a category item leads, with the label shown under it. */
    @Parcelize
    data class Link(
        @SerializedName("label") val label: String? = null,
    ) : Parcelable

    /** Design of the categories screen. */
    @Parcelize
    data class CategoriesDesign(
        @SerializedName("show_top_menu") val showTopMenu: Boolean? = null,
        @SerializedName("show_side_menu") val showSideMenu: Boolean? = null,
        @SerializedName("show_search_bar") val showSearchBar: Boolean? = null,
        @SerializedName("side_menu_design") val sideMenuDesign: SideMenuDesign? = null,
        @SerializedName("selected_category_color") val selectedCategoryColor: Long? = null,
        @SerializedName("unselected_category_color") val unselectedCategoryColor: Long? = null,
        @SerializedName("selected_banner_frame_edges") val selectedBannerFrameEdges: FrameType? = null,
        @SerializedName("selected_text_image_frame_edges") val selectedTextImageFrameEdges: FrameType? = null,
        @SerializedName("grid") val grid: Grid? = null,
    ) : Parcelable

    /** The grid of a grid category: its frame and how many items a row holds. */
    @Parcelize
    data class Grid(
        @SerializedName("selected_grid_frame_edges") val selectedGridFrameEdges: FrameType? = null,
        @SerializedName("row_product_count") val rowProductCount: Int? = null,
    ) : Parcelable

    /** Kinds of custom category. */
    enum class Type {
        /**
         * The four layouts a category can use; a category whose type is not one of these names has
         * a null type.
         */
        @SerializedName("grid") Grid,
        @SerializedName("text_and_picture") TextAndPicture,
        @SerializedName("fixed_banner") FixedBanner,
        @SerializedName("famous_brands") FamousBrands,
    }

    /** What the side menu shows for each category. */
    enum class SideMenuDesign {
        /**
         * The side menu's look comes from design.sideMenuDesign; a missing or unlisted value
         * leaves it null.
         */
        @SerializedName("name") Name,
        @SerializedName("name_icon") NameIcon,
        @SerializedName("name_image") NameImage,
        @SerializedName("image") Image,
    }

    /** Frame shape of category images. */
    enum class FrameType {
        /**
         * Shared by selectedBannerFrameEdges, selectedTextImageFrameEdges and the grid's
         * selectedGridFrameEdges, so one set of six shapes serves all three image kinds.
         */
        @SerializedName("circular") Circular,
        @SerializedName("full_rounded") FullRounded,
        @SerializedName("rounded") Rounded,
        @SerializedName("rounded_corners") RoundedCorners,
        @SerializedName("rounded_square") RoundedSquare,
        @SerializedName("square") Square,
    }

    companion object {
        /**
         * A getter, so each read calls parcelizeCreator() again.
         */
        val CREATOR: Parcelable.Creator<CustomCategoriesModel> get() = parcelizeCreator()
    }
}
