/*
 * Holds plain mutable state, zero and false until assigned; nothing here validates or synchronizes
 * the values.
 */
package com.elmerio.features.store.productDetails

/**
 * What the product details view model keeps about the product it shows: its id, whether its
 * details were fetched once, whether it is saved, and the option control an upload goes to.
 */
class ProductDetailsModel {
    var productId: Long = 0
    var isProductFetched: Boolean = false
    var isSaved: Boolean = false
    var controlId: Long = 0
}
