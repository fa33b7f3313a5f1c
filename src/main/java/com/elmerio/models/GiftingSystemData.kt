package com.elmerio.models

import com.google.gson.annotations.SerializedName

/**
 * What the store offers for buying a product as a gift (GET products/{id}/buy-as-gift): the
 * ready-made gift texts and the gift card images.
 */
data class GiftingSystemData(
    @SerializedName("gift_texts", alternate = ["texts", "gift_texts_list"]) val giftTexts: ArrayList<ProductDetails.GiftIText>? = null,
    @SerializedName("gift_images", alternate = ["images", "gift_images_list"]) val giftImages: ArrayList<ImageModel>? = null,
)
