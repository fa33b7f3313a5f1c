package com.elmerio.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A product with everything its details page shows (GET products/{id}). */
@Parcelize
data class ProductDetails(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("product_id") val productId: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("weight_label") val weightLabel: String? = null,
    @SerializedName("calories") val calories: Double? = null,
    @SerializedName("images") val images: ArrayList<Image>? = null,
    @SerializedName("price") val price: Price? = null,
    @SerializedName("regular_price") val regularPrice: Price? = null,
    @SerializedName("sale_price") val salePrice: Price? = null,
    @SerializedName("previous_price") val previousPrice: String? = null,
    @SerializedName("sku_total") val skuTotal: Price? = null,
    @SerializedName("has_special_price") val hasSpecialPrice: Boolean? = null,
    @SerializedName("included_tax") val includedTax: Boolean? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("selected_product_quantity") var selectedProductQuantity: Int = 1,
    @SerializedName("max_items_per_user") var maxItemsPerUser: Int? = null,
    @SerializedName("hide_quantity") val hideQuantity: Boolean? = null,
    @SerializedName("sold_quantity") val soldQuantity: Int? = null,
    @SerializedName("unlimited_qunatity") val unlimitedQunatity: Boolean? = null,
    @SerializedName("customized_sku_quantity") val customizedSkuQuantity: Boolean? = null,
    @SerializedName("is_available_for_product_details") val isAvailableForProductDetails: Boolean? = null,
    @SerializedName("has_size_guide") val hasSizeGuide: Boolean? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("rating") val rating: Product.Rating? = null,
    @SerializedName("promotion") val promotion: Product.Promotion? = null,
    @SerializedName("favorite") val favorite: Product.Favorite? = null,
    @SerializedName("features") val features: Features? = null,
    @SerializedName("brand") val brand: Brand? = null,
    @SerializedName("tags") val tags: ArrayList<Tag>? = null,
    @SerializedName("options") val options: ArrayList<ProductOption>? = null,
    @SerializedName("selected_options") val selectedOptions: ArrayList<SelectedOption> = arrayListOf(),
    @SerializedName("cached_selected_options") val cachedSelectedOptions: ArrayList<SelectedOption> = arrayListOf(),
    @SerializedName("skus") val skus: ArrayList<Sku>? = null,
    @SerializedName("consisted_products") val consistedProducts: ArrayList<Product>? = null,
    @SerializedName("comments") var comments: ArrayList<Comment>? = null,
    @SerializedName("bankoffers") val bankoffers: ArrayList<BankOffer>? = null,
    @SerializedName("services_blocks") val servicesBlocks: ServicesBlocks? = null,
    @SerializedName("product_availability_list") val productAvailabilityList: ArrayList<ProductAvailability> = arrayListOf(),
    @SerializedName("discount_details") val discountDetails: DiscountDetails? = null,
    @SerializedName("cart_total_items") val cartTotalItems: Int? = null,
    @SerializedName("size_guides_list") var sizeGuidesList: ArrayList<SizeGuides>? = null,
    @SerializedName("gift_texts_list") var giftTextsList: ArrayList<GiftIText>? = null,
    @SerializedName("gift_images_list") var giftImagesList: ArrayList<ImageModel>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("available_quantity") val availableQuantity: Int? = null,
    @SerializedName("has_offer") val hasOffer: Boolean? = null,
    @SerializedName("uploaded_files") var uploadedFiles: ArrayList<String>? = null,
) : Parcelable {

    /** An image, video or 3D model of the product. */
    @Parcelize
    data class Image(
        @SerializedName("thumbnail") val thumbnail: String? = null,
        @SerializedName("type") val type: ImageType? = null,
        @SerializedName("video_url") val videoUrl: String? = null,
        @SerializedName("url") val url: String? = null,
        @SerializedName("three_d_image_url") val threeDImage_url: String? = null,
    ) : Parcelable

    /** Whether a media item is an image or a video. */
    enum class ImageType {
        @SerializedName("image") Image,
        @SerializedName("video") Video,
    }

    /** Extra abilities of the product. */
    @Parcelize
    data class Features(
        @SerializedName("availability_notify") val availabilityNotify: Product.AvailabilityNotify? = null,
        @SerializedName("quick_buy") val quickBuy: Boolean? = null,
        @SerializedName("buy_as_gift") val buyAsGift: Boolean? = null,
        @SerializedName("note") val note: Boolean? = null,
        @SerializedName("upload_file") val uploadFile: Boolean? = null,
    ) : Parcelable

    /** A stock keeping unit: one combination of option values. */
    @Parcelize
    data class Sku(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("stock_quantity") val stockQuantity: Int? = null,
        @SerializedName("related_options") val relatedOptions: ArrayList<Long>? = null,
    ) : Parcelable

    /** The discount applied to the product. */
    @Parcelize
    data class DiscountDetails(
        @SerializedName("special_price") val specialPrice: Price? = null,
        @SerializedName("is_free") val isFree: Boolean? = null,
        @SerializedName("item_total_price") val itemTotalPrice: Price? = null,
    ) : Parcelable

    /** Blocks of services shown with the description, such as installment offers. */
    @Parcelize
    data class ServicesBlocks(
        @SerializedName("installments") val installments: ArrayList<Installment>? = null,
    ) : Parcelable {

        /** An installment provider's offer. */
        @Parcelize
        data class Installment(
            @SerializedName("name") val name: String? = null,
            @SerializedName("details") val details: String? = null,
        ) : Parcelable
    }

    /** Whether the product is available in a branch. */
    @Parcelize
    data class ProductAvailability(
        @SerializedName("name") val name: String? = null,
        @SerializedName("selected") val selected: Boolean? = null,
        /** Whether products are available in the branch, with a label and its colour. */
        @SerializedName("availability") val availability: StoreScope.Availability? = null,
    ) : Parcelable

    /** Replaces the branch availability list with the branches of [scopes]. */
    fun setProductAvailabilityList(scopes: ArrayList<StoreScope>) {
        productAvailabilityList.clear()
        scopes.mapTo(productAvailabilityList) { ProductAvailability(it.name, it.isSelected, it.availability) }
    }

    /** A size guide of the product. */
    @Parcelize
    data class SizeGuides(
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
    ) : Parcelable

    /** A ready-made gift message. */
    @Parcelize
    data class GiftIText(
        @SerializedName("text") val text: String? = null,
        @SerializedName("id") val id: Long? = null,
    ) : Parcelable {
        companion object {
            val CREATOR: Parcelable.Creator<GiftIText> get() = parcelizeCreator()
        }
    }

    /** Whether the rating is left out: the product has no rating yet. */
    fun hideRatingContainer(): Boolean = (rating?.rate ?: 0f) == 0f

    /** Whether the remaining quantity is left out: it is unknown or unlimited. */
    fun hideRemainingQuantity(): Boolean = quantity == null || unlimitedQunatity == true

    /** Whether the sold quantity is left out: nothing has been sold yet. */
    fun hideSoldQuantityView(): Boolean = (soldQuantity ?: 0) == 0

    /** A copy of each option of [options] with its date limits; it shares their lists of values. */
    fun copyOption(options: ArrayList<ProductOption>): ArrayList<ProductOption> =
        options.mapTo(ArrayList()) { it.copy().apply { toDateTime = it.toDateTime; fromDateTime = it.fromDateTime } }

    /** A copy of each of [selectedOptions]. */
    fun copySelectedOption(selectedOptions: ArrayList<SelectedOption>): ArrayList<SelectedOption> =
        selectedOptions.mapTo(ArrayList()) { it.copy() }

    companion object {
        val CREATOR: Parcelable.Creator<ProductDetails> get() = parcelizeCreator()
    }
}
