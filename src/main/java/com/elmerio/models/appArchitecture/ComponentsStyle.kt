/*
 * Gson fills these style choices from the components_style object of the schema. Every constructor
 * parameter has a default, so Kotlin gives each class a no-argument constructor, and a key missing
 * from the JSON keeps its default. A schema with no product_cell still yields a cell with
 * ButtonCorner, a white badge title and no favourite button, and product details fall back to
 * NewDesign with tags, subtitle and promotional title hidden. Enum fields accept only the listed
 * strings; an unlisted string reads as null.
 */
package com.elmerio.models.appArchitecture

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Design choices of the store's components: the product cell, the product details page and the
 * pager indicator. Part of [AppData].
 */
@Parcelize
data class ComponentsStyle(
    @SerializedName("product_cell") val productCell: ProductCellStyle = ProductCellStyle(),
    @SerializedName("product_details") val productDetails: ProductDetailsStyle = ProductDetailsStyle(),
    @SerializedName("indicator") val indicator: IndicatorType? = null,
) : Parcelable {

    /** Product cell: image size, button and badge design. */
    @Parcelize
    data class ProductCellStyle(
        @SerializedName("image_size") val imageSize: ProductCellImageSize? = null,
        @SerializedName("button_type") val buttonType: ProductCellButtonType = ProductCellButtonType.ButtonCorner,
        @SerializedName("badge_type") val badgeType: ProductCellBadgeType? = null,
        @SerializedName("badge_placement") val badgePlacement: BadgePlacement? = null,
        @SerializedName("badge_title_color") val badgeTitleColor: String = "#FFFFFF",
        @SerializedName("show_favorite_button") val showFavoriteButton: Boolean = false,
    ) : Parcelable

    /** Product details page: its design, image size and the parts it shows. */
    @Parcelize
    data class ProductDetailsStyle(
        @SerializedName("type") val type: ProductDetailsType? = ProductDetailsType.NewDesign,
        @SerializedName("image_size") val imageSize: ProductDetailsImageSize? = null,
        @SerializedName("show_in_separate_window") val showInSeparateWindow: Boolean = false,
        @SerializedName("show_tags") val showTags: Boolean = false,
        @SerializedName("show_sub_title") val showSubTitle: Boolean = false,
        @SerializedName("show_promotional_title") val showPromotionalTitle: Boolean = false,
    ) : Parcelable

    /** Designs of the product details page. */
    enum class ProductDetailsType {
        /**
         * NewDesign, not DefaultDesign, is what ProductDetailsStyle uses when type is absent.
         */
        @SerializedName("default_design") DefaultDesign,
        @SerializedName("new_design") NewDesign,
        @SerializedName("digital_cards") DigitalCards,
    }

    /** Image size on the product details page. */
    enum class ProductDetailsImageSize {
        /**
         * Large is the only mapped details image size; any other value reads as null.
         */
        @SerializedName("large") Large,
    }

    /** Image size of the product cell. */
    enum class ProductCellImageSize {
        /**
         * Large is the only mapped cell image size; any other value reads as null.
         */
        @SerializedName("large") Large,
    }

    /** Add-to-cart button designs of the product cell. */
    enum class ProductCellButtonType {
        /**
         * ButtonCorner is the product cell's fallback when button_type is absent.
         */
        @SerializedName("button_corner") ButtonCorner,
        @SerializedName("button_fit") ButtonFit,
        @SerializedName("button_wide") ButtonWide,
        @SerializedName("button_separated") ButtonSeparated,
        @SerializedName("button_fully_detailed") ButtonFullyDetailed,
    }

    /** Promotion badge designs of the product cell. */
    enum class ProductCellBadgeType {
        /**
         * The badge type has no default, so an absent or unlisted badge_type leaves it null.
         */
        @SerializedName("corner") Corner,
        @SerializedName("diagonal") Diagonal,
        @SerializedName("embedded") Embedded,
        @SerializedName("flag") Flag,
        @SerializedName("label") Label,
        @SerializedName("pill") Pill,
        @SerializedName("ribbon") Ribbon,
        @SerializedName("sale") Sale,
        @SerializedName("tag") Tag,
    }

    /** Where the badge sits on the cell. */
    enum class BadgePlacement {
        /**
         * Top is the only mapped placement; an absent or unlisted value leaves badgePlacement
         * null.
         */
        @SerializedName("top") Top,
    }

    /** Pager indicator designs. */
    enum class IndicatorType {
        /**
         * Numeric is the only mapped indicator; anything else reads as null.
         */
        @SerializedName("numeric") Numeric,
    }
}
