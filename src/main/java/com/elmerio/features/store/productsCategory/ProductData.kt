package com.elmerio.features.store.productsCategory

import com.elmerio.models.Price
import com.elmerio.models.Product

/** Builds the list [Product] of a chosen product: [price] is its sale price, [oldPrice] the regular one. */
fun ProductData(listId: Int, title: String?, price: Price?, oldPrice: Price?, image: String?): Product =
    Product(id = listId.toLong(), name = title, salePrice = price, regularPrice = oldPrice, thumbnail = image)
